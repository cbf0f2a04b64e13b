/*
 * Drives the donate page opened from the drawer and checks what each button does. Whether a
 * payment app is installed decides between a toast and starting its launcher. Each payment button
 * also saves a QR picture to the shared Pictures gallery. galleryPictureWidths reads every gallery
 * row back through the content resolver, so the tests can check how many pictures were saved and
 * each decoded width.
 */
package com.jalnovan.app.bearpop_up

import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J14 donate page, from the launcher through the drawer. */
@RunWith(RobolectricTestRunner::class)
class DonateTest {
    private val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Each click is followed by idle, so work the click posts has run before the asserts.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The width of each picture in the gallery, each one published (no longer pending) in Pictures. */
    private fun MainActivity.galleryPictureWidths(): List<Int> {
        val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING)
        // Without MATCH_INCLUDE the query would skip pending rows; with it, a picture left pending
        // is still listed and fails the IS_PENDING check below.
        val all = Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE) }
        return contentResolver.query(gallery, columns, all, null)!!.use { rows ->
            (0 until rows.count).map {
                rows.moveToPosition(it)
                // RELATIVE_PATH may end with a slash, as in Pictures/, so it is trimmed before
                // comparing.
                assertEquals(Environment.DIRECTORY_PICTURES, rows.getString(1).trimEnd('/'))
                assertEquals(0, rows.getInt(2))
                val bytes = contentResolver.openInputStream(ContentUris.withAppendedId(gallery, rows.getLong(0)))!!
                    .use { input -> input.readBytes() }
                // decodeByteArray returns null for bytes it cannot decode, so .width would then
                // throw and fail the test.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width
            }
        }
    }

    @Test
    fun donateButtonsSaveQrCodesAndOpenScreens() {
        val main = startMain().get()
        val page = main.openPage(R.id.nav_donate).requireView()

        page.click(R.id.go_alipay)
        assertEquals("好像没有安装支付宝", ShadowToast.getTextOfLatestToast())
        // Alipay is not installed here, yet the click still saves one picture 200 px wide next to
        // the toast.
        assertEquals(listOf(200), main.galleryPictureWidths())

        page.click(R.id.go_wechat)
        assertEquals("已保存收款二维码至相册,请打开微信扫描", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(200, 200), main.galleryPictureWidths())
        // WeChat is not installed either, so no activity is started; only the picture and the
        // toast remain.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // The two help buttons both start HelpActivity and differ only in the helperName extra,
        // order or qrcode.
        for ((button, helper) in listOf(R.id.contact_qq_btn to "order", R.id.qrcode_helper_btn to "qrcode")) {
            page.click(button)
            val help = shadowOf(main).nextStartedActivity
            assertEquals(HelpActivity::class.java.name, help.component!!.className)
            assertEquals(helper, help.getStringExtra("helperName"))
        }
        page.click(R.id.go_register_btn)
        assertEquals(RegisterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun installedPaymentAppsAreOpened() {
        val main = startMain().get()
        val packages = shadowOf(main.packageManager)
        // Each package gets a launcher component with a MAIN/LAUNCHER filter, so a launch intent
        // can be resolved for it.
        for (app in listOf("com.eg.android.AlipayGphone", "com.tencent.mm")) {
            packages.installPackage(PackageInfo().apply { packageName = app })
            val launcher = ComponentName(app, "$app.Launcher")
            packages.addActivityIfNotPresent(launcher)
            packages.addIntentFilterForActivity(
                launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val page = main.openPage(R.id.nav_donate).requireView()

        // Toasts from starting the main screen are cleared, so the count below covers only the
        // Alipay click.
        ShadowToast.reset()
        page.click(R.id.go_alipay)
        assertEquals("com.eg.android.AlipayGphone", shadowOf(main).nextStartedActivity.component!!.packageName)
        assertEquals(0, ShadowToast.shownToastCount())

        page.click(R.id.go_wechat)
        assertEquals("com.tencent.mm", shadowOf(main).nextStartedActivity.component!!.packageName)
        // Two gallery pictures after both clicks: an installed app does not stop its button from
        // saving the QR code.
        assertEquals(2, main.galleryPictureWidths().size)
    }
}
