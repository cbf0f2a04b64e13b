/*
 * Shows a screen that starts AppService, listens for Bluetooth connect, disconnect and
 * adapter-state broadcasts, and lets the user hide the app's task from the recents list. The
 * receiver and this activity are kept as weak references in MainApplication.DatabaseSetup, and
 * both registering and unregistering go through that shared holder. The Back key only sends the
 * task to the background, while the back view unregisters the receiver and returns to
 * MainActivity.
 */
package com.jalnovan.app.bearpop_up

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.jalnovan.app.bearpop_up.bluetooth.BluetoothReceiver
import com.jalnovan.app.bearpop_up.service.AppService
import java.lang.ref.WeakReference

class PureModeActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pure_mode)
        System.gc()
        try {
            registerBluetoothReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val serviceIntent = Intent(this, AppService::class.java)
            // From Android 8 a background app must use startForegroundService, and the platform
            // then requires the service to call startForeground promptly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val back = findViewById<LinearLayout>(R.id.back)
        val exit = findViewById<LinearLayout>(R.id.exit)
        val hide_task_switch = findViewById<SwitchCompat>(R.id.hide_task_switch)

        back.setOnClickListener {
            // The holder is cleared here, so the later onDestroy call finds it null and does
            // nothing.
            unRegisterBluetoothReceiver()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        exit.setOnClickListener {
            finish()
        }


        hide_task_switch.setOnCheckedChangeListener { _, isChecked ->
            hideTask(isChecked)
        }

        System.gc()
    }


    /**
     * Only the first task in appTasks is changed, and a null or empty list leaves everything as it
     * is.
     */
    private fun hideTask(exclude: Boolean) {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        if (tasks != null && !tasks.isEmpty()) {
            tasks[0].setExcludeFromRecents(exclude)
        }
    }

    private fun registerBluetoothReceiver() {
        // Drops any receiver still held from an earlier registration, so a recreated activity does
        // not stack duplicate receivers.
        unRegisterBluetoothReceiver()
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        val mBluetoothReceiver = BluetoothReceiver()
        // Weak references let the holder point at the activity and receiver without keeping them
        // alive.
        MainApplication.DatabaseSetup.mActivity = WeakReference(this)
        MainApplication.DatabaseSetup.mBluetoothReceiver = WeakReference(mBluetoothReceiver)
        this.registerReceiver(mBluetoothReceiver, filter)
    }

    private fun unRegisterBluetoothReceiver() {
        try {
            if (MainApplication.DatabaseSetup.mBluetoothReceiver != null) {
                // If unregistering throws, for example because the receiver is not registered, the
                // next line is skipped and the holder keeps its old reference.
                unregisterReceiver(MainApplication.DatabaseSetup.mBluetoothReceiver!!.get())
                MainApplication.DatabaseSetup.mBluetoothReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        unRegisterBluetoothReceiver()
        super.onDestroy()

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes Back so the activity stays alive in the background instead of finishing.
            moveTaskToBack(true)
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        System.gc()
        super.onStop()
    }

}
