package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.openUsernameDialog, passing the activity supplied at
 * construction.
 */
class FindUsernameClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.openUsernameDialog(activity, view)
    }
}
