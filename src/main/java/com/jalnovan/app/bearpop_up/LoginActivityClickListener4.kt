package com.jalnovan.app.bearpop_up

import android.view.View

class LoginActivityClickListener4
(
        val activity: LoginActivity) : View.OnClickListener {
        override
// The nullable view goes on unchanged to handleButton4 with the held activity.
fun onClick(view: View?) {
                LoginActivity.handleButton4(activity, view)
        }
}
