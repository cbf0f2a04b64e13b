package com.jalnovan.app.bearpop_up

import android.view.View

/**
 * Forwards each click to MainActivity.openHelp, passing the view even when null.
 */
class HelpFabClickListener(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openHelp(view)
    }
}
