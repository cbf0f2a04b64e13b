package com.jalnovan.app.bearpop_up

import android.view.View

class BackClickListener(val activity: LoginActivity) : View.OnClickListener {
    // The nullable view goes on unchanged to LoginActivity.back with the held activity.
    override fun onClick(view: View?) {
        LoginActivity.back(activity, view)
    }
}
