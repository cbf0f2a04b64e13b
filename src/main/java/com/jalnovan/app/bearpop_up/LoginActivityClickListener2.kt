package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.handleButton2, passing the activity supplied at
 * construction.
 */
class LoginActivityClickListener2
(
        val activity: LoginActivity) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton2(activity, view)
        }
}
