package com.jalnovan.app.bearpop_up

import android.view.View

class LoginActivityClickListener10
(
        val activity: LoginActivity) : View.OnClickListener {
        override
// The nullable view goes on unchanged to handleButton10 with the held activity.
fun onClick(view: View?) {
                LoginActivity.handleButton10(activity, view)
        }
}
