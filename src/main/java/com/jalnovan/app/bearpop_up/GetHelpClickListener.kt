package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.getHelp, passing the activity supplied at
 * construction.
 */
class GetHelpClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.getHelp(activity, view)
    }
}
