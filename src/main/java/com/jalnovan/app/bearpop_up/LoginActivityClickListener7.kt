package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.handleButton7, passing the activity supplied at
 * construction.
 */
class LoginActivityClickListener7
(
        val activity: LoginActivity) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton7(activity, view)
        }
}
