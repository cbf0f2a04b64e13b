package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to MainActivity.openLogout, passing the view even when null.
 */
class NavLogoutClickListener(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openLogout(view)
    }
}
