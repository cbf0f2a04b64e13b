package com.jalnovan.app.bearpop_up

import android.view.View

class OrderHelpClickListener(val activity: LoginActivity) : View.OnClickListener {
    // The nullable view goes on unchanged to LoginActivity.orderHelp with the held activity.
    override fun onClick(view: View?) {
        LoginActivity.orderHelp(activity, view)
    }
}
