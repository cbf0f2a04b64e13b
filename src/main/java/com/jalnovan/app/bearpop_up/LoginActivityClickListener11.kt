package com.jalnovan.app.bearpop_up

import android.view.View

class LoginActivityClickListener11
(
        val activity: LoginActivity) : View.OnClickListener {
        override
// The nullable view goes on unchanged to handleButton11 with the held activity.
fun onClick(view: View?) {
                LoginActivity.handleButton11(activity, view)
        }
}
