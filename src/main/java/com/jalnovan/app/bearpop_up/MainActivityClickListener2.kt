package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to MainActivity.handleClick2, passing the view even when null.
 */
class MainActivityClickListener2(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.handleClick2(view)
    }
}
