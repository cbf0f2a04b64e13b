/*
 * Forwards each click, with its possibly null view, to LoginActivity's onRegisterButtonClicked.
 */
package com.jalnovan.app.bearpop_up

import android.view.View

class RegisterButtonClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onRegisterButtonClicked(view)
    }
}
