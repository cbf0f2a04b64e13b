package com.jalnovan.app.bearpop_up

import android.view.View

class HidePasswordClickListener(val activity: LoginActivity) : View.OnClickListener {
    // The nullable view goes on unchanged to LoginActivity.hidePassword with the held activity.
    override fun onClick(view: View?) {
        LoginActivity.hidePassword(activity, view)
    }
}
