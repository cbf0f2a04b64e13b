/*
 * Exercises the popup editor, PopupCustomizationActivity, opened as the manage page's add button
 * opens it. Before each test, a bonded headset named Headset at AA:BB:CC:DD:EE:01 is set up with
 * BLUETOOTH_CONNECT granted. Selecting position 1 in the device spinner then binds the popup to
 * it. Tests edit through the dialogs, the colour picker, the image pick result, spinners and
 * switches. They save with save_and_preview_btn and read the stored PopupInfo back through the
 * DAO. Others check the logged-out restrictions and that rebuilding the editor keeps its chosen
 * device.
 */
package com.jalnovan.app.bearpop_up

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PopupCustomizationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so the DAO is read from DatabaseSetup on each use and not when the test instance
     * is created.
     */
    private val popupInfoDao get() = MainApplication.DatabaseSetup.popupInfoDao!!

    @Before
    fun pairHeadset() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01")
        shadowOf(device).setName("Headset")
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The headset becomes the adapter's only bonded device.
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    /** Adds a popup on the manage page and opens it as the page's add button does. */
    private fun addAndOpenPopup(main: MainActivity): PopupCustomizationActivity = addAndStartPopup(main).get()

    /**
     * Builds the editor from the very intent the add tap started, so it gets that tap's extras;
     * idle then runs work the editor posts after setup.
     */
    private fun addAndStartPopup(main: MainActivity): ActivityController<PopupCustomizationActivity> {
        main.openPage(R.id.nav_pop_up_customize)
        main.findViewById<View>(R.id.popup_add_btn).performClick()
        val controller = Robolectric.buildActivity(PopupCustomizationActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        return controller
    }

    /**
     * Depth-first search of the whole tree below this group, returning every match in child order,
     * a parent before its children.
     */
    private fun ViewGroup.find(predicate: (View) -> Boolean): List<View> =
        (0 until childCount).map { getChildAt(it) }.flatMap { (if (predicate(it)) listOf(it) else emptyList()) + ((it as? ViewGroup)?.find(predicate) ?: emptyList()) }

    @Test
    fun editsAreSavedAndPreviewed() {
        // A launcher app whose label is styled text, not a String.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                // A SpannableString label checks that the app list copes with any CharSequence;
                // the spinner item is then compared with the String "Styled app".
                nonLocalizedLabel = SpannableString("Styled app")
                activityInfo = ActivityInfo().apply { packageName = "styled.app"; name = "styled.app.Main" }
            })
        val main = startMain().get()
        storeLogin()
        val activity = addAndOpenPopup(main)
        // The add tap stored a new row; its id also names the image path checked at the end.
        val id = popupInfoDao.lastInfo.popupId!!

        // The guide shows until its button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.i_know).performClick()
        // Pressing i_know sets customGuided on the only user row.
        assertTrue(MainApplication.DatabaseSetup.userInfoDao!!.all[0].customGuided)

        // A long click on the title opens its text edit dialog.
        activity.findViewById<View>(R.id.title).performLongClick()
        val editDialog = ShadowDialog.getLatestDialog()
        editDialog.findViewById<EditText>(R.id.text_edit).setText("欢迎回来")
        val apps = editDialog.findViewById<Spinner>(R.id.app_spinner).adapter
        assertTrue((0 until apps.count).any { apps.getItem(it) == "Styled app" })
        // Progress 20 is stored as title size 30f, as asserted after saving, so the size is not
        // the raw progress.
        editDialog.findViewById<SeekBar>(R.id.font_size_seekbar).progress = 20
        editDialog.findViewById<View>(R.id.color_select_btn).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        // The picker's seek bars in tree order; index 0 is left alone, and 255, 0, 0 on indexes 1
        // to 3 give the Color.RED asserted as the title colour.
        val channels = picker.find { it is SeekBar }.map { it as SeekBar }
        channels[1].progress = 255
        channels[2].progress = 0
        channels[3].progress = 0
        // The confirm button is found by its label, 确认, and must be the only one.
        picker.find { it is Button && it.text == "确认" }.single().performClick()
        editDialog.findViewById<View>(R.id.text_edit_complete).performClick()
        assertEquals("欢迎回来", activity.findViewById<TextView>(R.id.title).text.toString())

        // Pick an image 40x20 through the document picker.
        val picked = File(app.cacheDir, "picked.png")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picked)
        activity.findViewById<View>(R.id.image).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // receiveResult answers the editor's own request with RESULT_OK and the picked file's URI
        // as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // Position 1 is the bonded headset.
        activity.findViewById<Spinner>(R.id.device_spinner).setSelection(1, false)
        activity.findViewById<RadioGroup>(R.id.direction_radio_group).check(R.id.direction_top)
        activity.findViewById<SwitchCompat>(R.id.battery_show_switch).isChecked = true
        // An empty duration is out of range, so saving toasts and falls back to 6 seconds, as
        // asserted below.
        activity.findViewById<EditText>(R.id.duration_edit_text).setText("")
        // Unticking 'forever' lets the loop count 3 be stored.
        activity.findViewById<android.widget.CheckBox>(R.id.loop_time_forever_checkbox).isChecked = false
        activity.findViewById<EditText>(R.id.loop_time_edit_text).setText("3")
        activity.findViewById<View>(R.id.save_and_preview_btn).performClick()
        idle()

        assertTrue(ShadowToast.showedToast("'呈现时长'输入范围有误,请输入0-999范围内的数字.现保存将恢复'6秒'"))
        val stored = popupInfoDao.getInfoById(id)
        assertEquals("欢迎回来", stored.textTitle)
        // 30f and RED come from the seek bar and picker edits above.
        assertEquals(30f, stored.sizeTitle)
        assertEquals(Color.RED, stored.colorTitle)
        assertEquals("Headset", stored.bindDeviceName)
        assertEquals("AA:BB:CC:DD:EE:01", stored.bindDeviceAddress)
        assertEquals(PopupDirection.TOP, stored.direction)
        assertTrue(stored.isBatteryShow)
        assertEquals(6, stored.duration)
        assertEquals(3, stored.loopTime)
        // firstEdit, set when the manage page adds a popup, is false after the first save.
        assertFalse(stored.firstEdit!!)
        // The 40x20 pick keeps its 2:1 ratio in the stored size, whatever width it was scaled to.
        assertEquals(stored.imageWidth / 2, stored.imageHeight)
        // A logged-in popup with id N keeps its image under image/dy/N/, and the file holds the
        // picked bytes unchanged.
        assertTrue(stored.imagePath.endsWith("image/dy/$id/data_i.bpui"))
        assertTrue(File(stored.imagePath).readBytes().contentEquals(picked.readBytes()))
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
        assertEquals("欢迎回来", preview.findViewById<TextView>(R.id.p_Title).text.toString())
    }

    @Test
    fun deviceBoundToAnotherPopupAsksBeforeSaving() {
        val main = startMain().get()
        storeLogin()
        // The first editor is finished at once; its row is then bound to the headset directly
        // through the DAO.
        addAndOpenPopup(main).finish()
        val first = popupInfoDao.lastInfo
        first.popupName = "第一个"
        first.bindDeviceName = "Headset"
        first.bindDeviceAddress = "AA:BB:CC:DD:EE:01"
        popupInfoDao.update(first)

        val activity = addAndOpenPopup(main)
        activity.findViewById<Spinner>(R.id.device_spinner).setSelection(1, false)
        activity.findViewById<View>(R.id.save_and_preview_btn).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Headset", ask.findViewById<TextView>(R.id.device_name).text.toString())
        assertEquals("第一个", ask.findViewById<TextView>(R.id.popup_name).text.toString())
        // The new popup stays unbound while the question is open; still_save binds it anyway.
        assertEquals("", popupInfoDao.lastInfo.bindDeviceAddress)
        ask.findViewById<View>(R.id.still_save).performClick()
        assertEquals("AA:BB:CC:DD:EE:01", popupInfoDao.lastInfo.bindDeviceAddress)
    }

    @Test
    fun loggedOutTheProAreaIsDisabledAndRefreshAsksForBluetooth() {
        val activity = addAndOpenPopup(startMain().get())
        // Logged out, the first added popup gets id 0 and the pro controls are disabled.
        assertEquals(0, popupInfoDao.lastInfo.popupId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.log_tip).visibility)
        assertFalse(activity.findViewById<View>(R.id.corner_size_seekbar).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.direction_top).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.loop_time_edit_text).isEnabled)

        // Without the Bluetooth permission, the device refresh asks for it instead of throwing.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        activity.findViewById<View>(R.id.device_refresh_btn).performClick()
        // Both BLUETOOTH and BLUETOOTH_CONNECT are requested together, in that order.
        assertEquals(listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun aBigPickedImageIsScaledToTheScreenAndRotationKeepsTheEditor() {
        val controller = addAndStartPopup(startMain().get())
        val activity = controller.get()
        val picked = File(app.cacheDir, "big.png")
        ImageIO.write(BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", picked)
        activity.findViewById<View>(R.id.image).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The logged-out popup keeps the decoded image, sampled down to the 320 px wide screen.
        val kept = ImageIO.read(File(app.filesDir, "image/temp/data_i.bpui"))
        // 2000 / 320 is 6 by integer division, and 2000 / 6 is 333, the width the kept file must
        // have.
        assertEquals(2000 / (2000 / 320), kept.width)

        activity.findViewById<Spinner>(R.id.device_spinner).setSelection(1, false)
        // Turning the phone builds the editor again and restores the picked device.
        val turned = controller.recreate().get()
        idle()
        assertEquals("Headset", turned.findViewById<Spinner>(R.id.device_spinner).selectedItem)
    }
}
