/*
 * Once started, waits one second, then closes the dialog if still shown, sets the activity's
 * canLog flag, and shows the tip as a long toast.
 */
package com.jalnovan.app.bearpop_up

import android.app.AlertDialog
import android.os.CountDownTimer
import android.widget.Toast

class LoginCountDownTimer(private val activity: LoginActivity, private val dialog: AlertDialog, private val tip: String) : CountDownTimer(1000, 100)
{
    /**
     * Ticks every 100 ms need no action; only the finish matters.
     */
    override fun onTick(millisUntilFinished: Long)
    {
    }

    override fun onFinish()
    {
        if (dialog.isShowing)
        {
            dialog.dismiss()
        }
        activity.canLog = true
        Toast.makeText(activity, tip, Toast.LENGTH_LONG).show()
    }
}
