package com.jalnovan.app.bearpop_up

import android.app.AlertDialog
import android.os.CountDownTimer
import android.widget.Toast
import kotlin.jvm.internal.Ref

/**
 * Runs one second, ticking every 100 ms; ticks do nothing.
 */
class LoginCountDownTimer(private val activity: LoginActivity, private val dialog: AlertDialog, private val tip: Ref.ObjectRef<String>) : CountDownTimer(1000, 100)
{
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
        // tip is read at finish time, so late caller updates show.
        Toast.makeText(activity, tip.element, Toast.LENGTH_LONG).show()
    }
}
