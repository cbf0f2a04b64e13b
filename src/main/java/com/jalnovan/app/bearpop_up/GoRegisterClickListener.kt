package com.jalnovan.app.bearpop_up

import android.view.View

class GoRegisterClickListener(val activity: LoginActivity) : View.OnClickListener {
    // The nullable view goes on unchanged to LoginActivity.goRegister with the held activity.
    override fun onClick(view: View?) {
        LoginActivity.goRegister(activity, view)
    }
}
