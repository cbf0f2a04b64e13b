package com.jalnovan.app.bearpop_up

import android.view.View

class LoginActivityClickListener6
(
        val activity: LoginActivity) : View.OnClickListener {
        override
// The nullable view goes on unchanged to handleButton6 with the held activity.
fun onClick(view: View?) {
                LoginActivity.handleButton6(activity, view)
        }
}
