package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.showPassword, passing the activity supplied at
 * construction.
 */
class ShowPasswordClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.showPassword(activity, view)
    }
}
