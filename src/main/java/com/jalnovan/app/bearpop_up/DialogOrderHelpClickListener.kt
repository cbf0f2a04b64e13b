package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.dialogOrderHelp, passing the activity supplied at
 * construction.
 */
class DialogOrderHelpClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.dialogOrderHelp(activity, view)
    }
}
