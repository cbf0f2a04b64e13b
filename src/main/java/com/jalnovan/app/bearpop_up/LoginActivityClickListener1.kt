package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.handleButton1, passing the activity supplied at
 * construction.
 */
class LoginActivityClickListener1
(
        val activity: LoginActivity) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton1(activity, view)
        }
}
