package com.jalnovan.app.bearpop_up

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Forwards each click to LoginActivity.closeUsernameDialog along with the dialog supplied at
 * construction.
 */
class CloseUsernameDialogClickListener(val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.closeUsernameDialog(dialog, view)
    }
}
