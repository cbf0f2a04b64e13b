/*
 * Forwards each click, with its possibly null view, to LoginActivity's onLoginButtonClicked.
 */
package com.jalnovan.app.bearpop_up

import android.view.View

class LoginButtonClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onLoginButtonClicked(view)
    }
}
