/*
 * Logs an error message tagged with the fragment's runtime class name.
 */
package com.jalnovan.app.bearpop_up.tools

import android.util.Log
import androidx.fragment.app.Fragment

class LogClassOnError {

    companion object {
        fun log(fragment: Fragment, msg: String) {
            Log.e(fragment::class.java.name, msg)
        }
    }

}
