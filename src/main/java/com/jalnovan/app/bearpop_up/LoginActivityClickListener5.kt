package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.handleButton5, passing the activity supplied at
 * construction.
 */
class LoginActivityClickListener5
(
        val activity: LoginActivity) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton5(activity, view)
        }
}
