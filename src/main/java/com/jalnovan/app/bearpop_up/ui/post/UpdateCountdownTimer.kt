/*
 * Delays the update result by one second, then closes the wait dialog and reports on the fetched
 * info through the fragment.
 */
package com.jalnovan.app.bearpop_up.ui.post

import android.app.AlertDialog
import android.os.CountDownTimer
import android.widget.Toast
import com.jalnovan.app.bearpop_up.bean.UpdationBean

class UpdateCountdownTimer(
    private val dialog: AlertDialog,
    private val info: UpdationBean?,
    private val fragment: PostFragment
) : CountDownTimer(1000, 100) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (info != null) {
            // Only a newer remote version opens the update dialog: 12 against an installed 11
            // shows it, while 11 shows the toast.
            if (info.version!! > fragment.getAppVersionCode()) {
                fragment.showUpdateDialog(info)
            } else {
                Toast.makeText(fragment.requireContext(), "已经是最新版本,无需更新.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(fragment.requireContext(), "已经是最新版本,无需更新.", Toast.LENGTH_SHORT).show()
        }
        // Re-enables the fragment's update button last, whatever the outcome.
        fragment.canCheckUpdate = true
    }
}
