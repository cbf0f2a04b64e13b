package com.jalnovan.app.bearpop_up

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Holds the activity, input field and label given at construction; every click hands all three to
 * queryUsername.
 */
class GetUsernameClickListener(
    val activity: LoginActivity,
    val text: EditText,
    val textView: TextView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        LoginActivity.queryUsername(activity, text, textView, view)
    }
}
