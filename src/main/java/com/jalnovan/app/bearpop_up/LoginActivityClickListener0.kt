package com.jalnovan.app.bearpop_up

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Forwards each click to LoginActivity.handleButton0 along with the dialog supplied at
 * construction.
 */
class LoginActivityClickListener0
(
        val dialog: AlertDialog) : View.OnClickListener {
        override
fun onClick(view: View?) {
                LoginActivity.handleButton0(dialog, view)
        }
}
