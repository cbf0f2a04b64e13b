package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.exit, passing the activity supplied at
 * construction.
 */
class ExitClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.exit(activity, view)
    }
}
