/*
 * Covers the main screen and the screens around it: the toolbar, the drawer and the logged-out
 * header. It also covers drawer navigation, the permission rows, the optimization page's buttons,
 * PureModeActivity and AppService. Grants, power settings and the inAccessibility flag are changed
 * outside the activity. They reach the screen only after the controller pauses and resumes it.
 * Some checks read or write process-wide fields in MainApplication.DatabaseSetup, such as the
 * receiver reference and inAccessibility.
 */
package com.jalnovan.app.bearpop_up

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.jalnovan.app.bearpop_up.service.AppService
import com.jalnovan.app.bearpop_up.ui.donate.DonateFragment
import com.jalnovan.app.bearpop_up.ui.optimization.OptimizationFragment
import com.jalnovan.app.bearpop_up.ui.permission.PermissionFragment
import com.jalnovan.app.bearpop_up.ui.popupManage.PopupManageFragment
import com.jalnovan.app.bearpop_up.ui.post.PostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startShowsToolbarDrawerAndLoggedOutHeader() {
        val activity = startMain().get()
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("未登录", header.findViewById<TextView>(R.id.bear_id_tv).text.toString())
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.nav_login_btn).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.nav_logout_btn).visibility)
        assertEquals("权限获取", activity.supportActionBar!!.title.toString())
        // Starting the main screen also starts AppService; nextStartedService takes that intent
        // off Robolectric's queue.
        assertEquals(AppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The receiver reference kept in DatabaseSetup must still yield a receiver after start.
        assertNotNull(MainApplication.DatabaseSetup.mBluetoothReceiver!!.get())

        activity.findViewById<View>(R.id.fab).performClick()
        assertEquals(HelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        header.findViewById<View>(R.id.nav_login_btn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // onKeyDown is called directly, so the activity's own back handling is what is tested: it
        // returns true and moves the task back without finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun drawerItemsOpenTheirPages() {
        val activity = startMain().get()
        // openPage returns the fragment shown for a drawer item; each item id maps to its own
        // fragment class.
        assertTrue(activity.openPage(R.id.nav_optimization) is OptimizationFragment)
        assertTrue(activity.openPage(R.id.nav_pop_up_customize) is PopupManageFragment)
        assertTrue(activity.openPage(R.id.nav_donate) is DonateFragment)
        assertTrue(activity.openPage(R.id.nav_post) is PostFragment)
        assertTrue(activity.openPage(R.id.nav_permission) is PermissionFragment)
    }

    @Test
    fun permissionRowsFollowGrantsAndAllGrantedOpensDrawer() {
        val controller = startMain()
        val activity = controller.get()
        val overlayRow = activity.findViewById<View>(R.id.get_overlay_permission)
        assertEquals(View.VISIBLE, overlayRow.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.get_bluetooth_permission).visibility)
        // With nothing granted both rows show; tapping them sends the overlay settings intent and
        // a runtime request for BLUETOOTH_CONNECT.
        overlayRow.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.get_bluetooth_permission).performClick()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT))
        // The drawer stays closed while any permission is missing.
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START))

        // Grants change without the activity knowing, so only the pause and resume below make it
        // check them again.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        controller.pause().resume()
        drawFrames(activity)
        assertEquals(View.GONE, overlayRow.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.overlay_permission_got).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bluetooth_permission_got).visibility)
        // With both granted, each row gives way to its 'got' view and the drawer opens on its own.
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START))
    }

    @Test
    fun optimizationButtonsShowStateAndOpenTheirPages() {
        val controller = startMain()
        val activity = controller.get()
        activity.openPage(R.id.nav_optimization)
        val battery = activity.findViewById<Button>(R.id.battery_optimize_btn)
        // The battery button starts enabled because the package is not yet ignoring battery
        // optimizations.
        assertTrue(battery.isEnabled)
        battery.performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
        assertEquals("未开启", activity.findViewById<TextView>(R.id.accessibility_status).text.toString())

        // Marking the package as ignoring optimizations and setting the accessibility flag, then
        // resuming, must mark the button with √, disable it and switch the status text.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        MainApplication.DatabaseSetup.inAccessibility = true
        controller.pause().resume()
        idle()
        assertTrue(battery.text.toString().endsWith("√"))
        assertFalse(battery.isEnabled)
        assertEquals("已开启", activity.findViewById<TextView>(R.id.accessibility_status).text.toString())
        // inAccessibility is process-wide, so it is reset before the rest of the test.
        MainApplication.DatabaseSetup.inAccessibility = false

        // No background-run settings page resolves here, so the tip dialog explains it.
        activity.findViewById<View>(R.id.run_back_permission_btn).performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.findViewById<View>(R.id.oops_tv).performClick()
        assertFalse(tip.isShowing)

        // Pure mode replaces the main screen: it starts PureModeActivity and finishes this one.
        activity.findViewById<View>(R.id.pure_mode_btn).performClick()
        assertEquals(PureModeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pureModeRegistersReceiverAndBackReturnsToMain() {
        startMain()
        // Clearing the reference shows that the pure mode screen registers its own receiver and
        // starts the service itself.
        MainApplication.DatabaseSetup.mBluetoothReceiver = null
        val activity = Robolectric.buildActivity(PureModeActivity::class.java).setup().get()
        assertEquals(AppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Compared by identity, so the registered receiver is the very object the reference now
        // holds.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === MainApplication.DatabaseSetup.mBluetoothReceiver!!.get() })
        activity.findViewById<View>(R.id.back).performClick()
        // Back leaves pure mode by starting MainActivity and finishing itself.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appServiceRunsInForegroundAndTracksAccessibility() {
        startMain()
        // startCommand(0, 1) passes no flags and start id 1; the service must then have posted a
        // foreground notification.
        val service = Robolectric.buildService(AppService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // onServiceConnected is reached by reflection with isAccessible set, since it cannot be
        // called from here; it sets the process-wide flag and onUnbind clears it.
        AppService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        assertTrue(MainApplication.DatabaseSetup.inAccessibility)
        service.onUnbind(null)
        assertFalse(MainApplication.DatabaseSetup.inAccessibility)
    }
}
