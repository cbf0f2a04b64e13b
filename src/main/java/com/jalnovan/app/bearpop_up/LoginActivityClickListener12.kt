package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to LoginActivity.handleButton12, passing the activity supplied at
 * construction.
 */
class LoginActivityClickListener12
(
        val activity: LoginActivity) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton12(activity, view)
        }
}
