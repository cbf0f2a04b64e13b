/*
 * Sets and clears the shared MainApplication.DatabaseSetup.inAccessibility flag as the system
 * binds and unbinds it as an accessibility service. Each start command also turns it into a
 * foreground service with a low-importance notification. Accessibility events and interruptions
 * are ignored, and that flag is the only state it writes.
 */
package com.jalnovan.app.bearpop_up.service

import android.accessibilityservice.AccessibilityService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import androidx.core.app.NotificationCompat
import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.R

/**
 * Keeps the app alive in the background: a foreground service started by the activities, and the
 * accessibility service that the optimization page asks the user to turn on.
 */
class AppService : AccessibilityService() {
    private val channelId = "bear_pop_up_service"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from API 26. Creating a channel that already exists
        // changes nothing, so repeating this on every start command does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "后台运行", NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("正在后台运行,蓝牙设备连接时将弹出弹窗")
            .build()
        // Reusing notification id 1 means repeated start commands replace one notification rather
        // than stacking new ones. START_STICKY asks the system to recreate the service after
        // killing it.
        startForeground(1, notification)
        return START_STICKY
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Set when the system connects the service and cleared in onUnbind, so the flag follows
        // whether the user has it turned on.
        MainApplication.DatabaseSetup.inAccessibility = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        MainApplication.DatabaseSetup.inAccessibility = false
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }
}
