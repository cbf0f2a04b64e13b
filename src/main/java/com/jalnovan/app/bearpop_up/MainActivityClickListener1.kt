package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to MainActivity.handleClick1, passing the view even when null.
 */
class MainActivityClickListener1(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.handleClick1(view)
    }
}
