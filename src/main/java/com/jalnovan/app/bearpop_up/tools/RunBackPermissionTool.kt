/*
 * Looks up Build.MANUFACTURER, lowercased, in a fixed table of vendor settings activities. If the
 * matching component resolves on this phone, it starts that activity in a new task. Callers get
 * false when either the lookup or the resolve fails, and can fall back to something else.
 */
package com.jalnovan.app.bearpop_up.tools

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build

/**
 * Opens this phone maker's auto-start / background-run settings page.
 */
class RunBackPermissionTool(private val activity: Activity) {
    /**
     * Keys must be lowercase because the lookup lowercases the manufacturer. huawei and honor
     * share one page. A maker missing from the map, such as google, gets null, and the method
     * returns false.
     */
    private val settingPages = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "huawei" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
        "meizu" to ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"),
        "samsung" to ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
    )

    /**
     * Returns false when this maker has no known page or the page does not resolve on this phone.
     */
    fun jumpToRunBackSetting(): Boolean {
        val page = settingPages[Build.MANUFACTURER.lowercase()] ?: return false
        val intent = Intent().setComponent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when the vendor app or activity is absent on this phone.
        if (intent.resolveActivity(activity.packageManager) == null) {
            return false
        }
        activity.startActivity(intent)
        return true
    }
}
