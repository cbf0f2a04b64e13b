/*
 * Waits one second after a username lookup, then closes the waiting dialog and shows the result;
 * on a match it saves the name to the activity's user record and refreshes the form.
 */
package com.jalnovan.app.bearpop_up

import android.app.AlertDialog
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class UsernameCountDownTimer(
    private val dialog: AlertDialog,
    private val resultText: TextView,
    private val username: String?,
    private val activity: LoginActivity
) : CountDownTimer(1000, 100) {
    /**
     * Ticks every 100 ms are ignored, so only the one-second finish matters.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // The check skips dismissing a dialog that was already closed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }

        resultText.visibility = View.VISIBLE
        if (username != null) {
            // Opaque black, undoing the red left by an earlier failed lookup.
            resultText.setTextColor(Color.BLACK)
            resultText.text = "查询到: $username"
            // Store the found login name and refresh the form
            activity.userInfo.userLoginName = username
            // The update runs before loadText, so the refreshed form shows the saved name.
            activity.userInfoDao.update(activity.userInfo)
            activity.loadText()
        } else {
            resultText.setTextColor(Color.RED)
            resultText.text = "未查询到相关记录"
        }
        // Both branches end here, so another lookup is allowed after any result.
        activity.canGetUsername = true
    }
}
