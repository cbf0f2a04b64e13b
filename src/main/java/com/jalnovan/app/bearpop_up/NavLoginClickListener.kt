package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to MainActivity.openLogin, passing the view even when null.
 */
class NavLoginClickListener(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openLogin(view)
    }
}
