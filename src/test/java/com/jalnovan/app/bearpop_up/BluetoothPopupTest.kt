/*
 * Checks how the app reacts when a Bluetooth device connects. Each test stores a PopupInfo row
 * bound to an address, sends ACL_CONNECTED for that address and inspects the latest dialog
 * Robolectric recorded. Each test calls startMain before storePopup, because storePopup inserts
 * through the DAO held by MainApplication.DatabaseSetup. Because connect resets ShadowDialog
 * first, a null latest dialog afterwards means that broadcast showed nothing.
 */
package com.jalnovan.app.bearpop_up

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.PopupInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BluetoothPopupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Inserts a popup with fixed texts, sizes and colours; only the id, bound address, pro flag
     * and title action vary. The title text, Color.RED, the left and right texts and
     * PopupDirection.TOP are what the first test reads back.
     */
    private fun storePopup(id: Int, address: String, pro: Boolean = false, actionTitle: String = "") =
        PopupInfo(
            id, "耳机弹窗", "Headset", address, "耳机已连接", 30f, Color.RED, actionTitle,
            "左边", 14f, Color.GREEN, "", "右边", 16f, Color.BLUE, "",
            Color.WHITE, 600f, 500f, 5, "", 200, 120, false,
            PopupDirection.TOP, 2, 1f, Color.BLACK, 12f, true, 100f, 20f, pro
        ).also { MainApplication.DatabaseSetup.popupInfoDao!!.insert(it) }

    private fun connect(address: String) {
        // Drops dialogs recorded by earlier connects, so getLatestDialog reflects only this
        // broadcast.
        ShadowDialog.reset()
        val device = ShadowBluetoothDevice.newInstance(address)
        // Sent through the application context, so any receiver registered there for ACL_CONNECTED
        // gets it, with the shadow device as EXTRA_DEVICE.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        idle()
    }

    @Test
    fun connectedDeviceShowsItsPopupUntilItsDurationEnds() {
        startMain()
        storeLogin()
        // Popup 3 is pro, so the login stored just above is needed for it to show.
        storePopup(3, "AA:BB:CC:DD:EE:03", pro = true)
        connect("AA:BB:CC:DD:EE:03")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(R.id.p_Title)
        assertEquals("耳机已连接", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals("左边", dialog.findViewById<TextView>(R.id.p_left_text).text.toString())
        assertEquals("右边", dialog.findViewById<TextView>(R.id.p_right_text).text.toString())
        assertEquals(R.style.dialog_anim_top, dialog.window!!.attributes.windowAnimations)
        // After 2100 ms the dialog must still be open; the battery row is read only at this point.
        idle(2100)
        // The battery row shows; this device reports no level.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.p_bat_img).visibility)
        assertEquals("NULL", dialog.findViewById<TextView>(R.id.p_bat).text.toString())
        // 5100 ms after the connect in all, the dialog must have closed.
        idle(3000)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loggedOutOnlyPopupZeroShowsWithFixedSettings() {
        startMain()
        storePopup(0, "AA:BB:CC:DD:EE:00")
        // No login is stored, so pro popup 4 must be refused with a toast instead of a dialog.
        storePopup(4, "AA:BB:CC:DD:EE:04", pro = true)

        connect("AA:BB:CC:DD:EE:04")
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("该设备已绑定动态弹窗,登录后才可正常弹出.", ShadowToast.getTextOfLatestToast())

        // No popup is stored for this address; with the dialogs reset by connect, null means no
        // dialog was shown at all.
        connect("AA:BB:CC:DD:EE:99")
        assertNull(ShadowDialog.getLatestDialog())

        // Popup 0 still shows while logged out, but with the plain dialog_anim and not the
        // animation for its stored TOP direction.
        connect("AA:BB:CC:DD:EE:00")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(R.style.dialog_anim, dialog.window!!.attributes.windowAnimations)
    }

    @Test
    fun tappingATextOpensItsChosenApp() {
        startMain()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Registers one launcher activity labelled Maps, the label storePopup puts as the title's
        // action.
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            nonLocalizedLabel = "Maps"
            activityInfo = ActivityInfo().apply { packageName = "com.example.maps"; name = "com.example.maps.Main" }
        })
        storePopup(0, "AA:BB:CC:DD:EE:00", actionTitle = "Maps")
        connect("AA:BB:CC:DD:EE:00")
        val dialog = ShadowDialog.getLatestDialog()
        // The left text's action is empty, so tapping it only toasts app_unchoice.
        dialog.findViewById<View>(R.id.p_left_text).performClick()
        assertEquals(app.getString(R.string.app_unchoice), ShadowToast.getTextOfLatestToast())

        // Connecting again gives a new dialog; tapping its title must start the Maps activity and
        // close the dialog.
        connect("AA:BB:CC:DD:EE:00")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.p_Title).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.example.maps.Main", started.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pureModeShowsThePopupToo() {
        // The main screen is paused and stopped so the pure mode screen is the one in front when
        // the device connects.
        startMain().pause().stop()
        org.robolectric.Robolectric.buildActivity(PureModeActivity::class.java).setup()
        storePopup(0, "AA:BB:CC:DD:EE:00")
        connect("AA:BB:CC:DD:EE:00")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // DatabaseSetup's activity reference must now hold the pure mode screen.
        assertTrue(MainApplication.DatabaseSetup.mActivity!!.get() is PureModeActivity)
    }
}
