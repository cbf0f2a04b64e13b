/*
 * Drives the popup manage page opened from the drawer, and the share and import paths built on it.
 * Tests store popups as the editor would, a row plus its image file. They then check the page's
 * rows, the shared zip and the rows an import adds. Sharing writes a zip under external files and
 * offers it 3 s later through a chooser as a FileProvider content URI. Importing reads such a URI
 * from the document picker or from an ACTION_VIEW launch and stores a new pro popup with its own
 * id and image.
 */
package com.jalnovan.app.bearpop_up

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.tools.EncryptUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** J5 popup manage page, J8 export/share and J9 import, from the launcher through the drawer. */
@RunWith(RobolectricTestRunner::class)
class PopupManageTest {
    /**
     * Getters, so each use reads the DAO set up by the current test's startMain.
     */
    private val popups get() = MainApplication.DatabaseSetup.popupInfoDao!!
    private val users get() = MainApplication.DatabaseSetup.userInfoDao!!
    /**
     * Only the bytes matter: shared and imported image files must carry them unchanged.
     */
    private val image = byteArrayOf(71, 73, 70, 56, 57, 97, 1, 0, 1, 0, 0, 0, 0, 59) // a tiny GIF

    @Before
    fun clearFileProviderRoots() {
        // FileProvider caches its roots statically, and every test here has a new data directory.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Opens the page through the drawer and returns the fragment's root view, which the helpers
     * below search.
     */
    private fun MainActivity.managePage(): View = openPage(R.id.nav_pop_up_customize).requireView()

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Rows are the direct children of pop_up_customize_target, one per stored popup, in list
     * order.
     */
    private fun View.items(): List<View> =
        findViewById<ViewGroup>(R.id.pop_up_customize_target).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** A popup as the customization screen saves it, its image where that screen writes it. */
    private fun storePopup(activity: Activity, id: Int, name: String, pro: Boolean): PopupInfo {
        // Popup 0 keeps its image at image/data_i.bpui, any other id under image/dy/<id>/; the row
        // records that path.
        val file = File(activity.filesDir, if (id == 0) "image/data_i.bpui" else "image/dy/$id/data_i.bpui")
        file.parentFile!!.mkdirs()
        file.writeBytes(image)
        // Actions, device and image path are all set, so imported() can show which of them an
        // import clears or rewrites.
        val popup = PopupInfo(
            id, name, "Bear Buds", "AA:BB:CC:DD:EE:FF",
            "Hello bear", 30f, Color.RED, "com.example.title",
            "left side", 18f, Color.GREEN, "com.example.left",
            "right side", 20f, Color.BLUE, "com.example.right",
            Color.YELLOW, 900f, 800f, 9, file.path, 400, 300, false, PopupDirection.LEFT,
            2, 1.5f, Color.CYAN, 15f, true, 0.3f, 40f, pro,
        )
        popups.insert(popup)
        return popup
    }

    /** Shares the page's first popup and returns the content URI the share chooser offers 3 s later. */
    private fun shareFirst(main: MainActivity, page: View): Uri {
        page.items()[0].click(R.id.popup_share_btn)
        return chooserUri(main)
    }

    private fun chooserUri(main: MainActivity): Uri {
        // The chooser starts only after the 3 s delay, so time is advanced first.
        idle(3000)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/octet-stream", send.type)
        // The receiving app needs read access to the content URI, so the grant flag must be set.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        return send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
    }

    /**
     * The popup a stored one imports as: a new pro popup with its actions and device cleared, its
     * battery row still on.
     */
    private fun imported(source: PopupInfo, id: Int, main: Activity) = source.copy(
        popupId = id, isPro = true, actionTitle = "", actionLeft = "", actionRight = "",
        bindDeviceName = "", bindDeviceAddress = "", imagePath = "${main.filesDir.absolutePath}/image/dy/$id/data_i.bpui",
        authorId = 7, authorName = "bear_user",
    )

    @Test
    fun listsAddsEditsAndDeletesPopups() {
        val controller = startMain()
        val main = controller.get()
        val page = main.managePage()

        // First visit: the guide tip shows until its button sets the user's flag; the guide button
        // shows it again.
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.findViewById<View>(R.id.i_know).performClick()
        assertFalse(tip.isShowing)
        assertTrue(users.all[0].manageGuided)
        page.click(R.id.guide_btn)
        val again = ShadowDialog.getLatestDialog()
        // A different dialog object: the guide button builds a new one.
        assertNotEquals(tip, again)
        assertTrue(again.isShowing)
        again.findViewById<View>(R.id.i_know).performClick()

        // Logged out: the login tip and shadow show; add makes the free popup 0 and opens it.
        assertTrue(page.shown(R.id.log_tip) && page.shown(R.id.log_shadow))
        page.click(R.id.popup_add_btn)
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(PopupCustomizationActivity::class.java.name, edit.component!!.className)
        assertEquals(0, edit.getIntExtra("popupId", -1))
        val added = popups.all.single()
        assertEquals(0, added.popupId)
        assertEquals(false, added.isPro)
        assertEquals(true, added.firstEdit)
        controller.pause().resume() // back from the customization screen
        idle()
        // The new popup is named 我的弹窗 and shown as bound to no device.
        assertEquals(listOf("我的弹窗", "暂未绑定设备"), page.items().single().texts().take(2))

        // A second add while logged out only tells why.
        page.click(R.id.popup_add_btn)
        // Only one free popup is allowed while logged out, so no second row is stored.
        assertEquals("未登录时仅可使用1个基础弹窗,登录后可添加更多弹窗", ShadowToast.getTextOfLatestToast())
        assertEquals(1, popups.all.size)

        // Back from the customization screen the list is read again.
        val dialogs = ShadowDialog.getShownDialogs().size
        // The row is changed in the DAO while paused, so what the page shows after resume must
        // come from a fresh read.
        controller.pause()
        popups.update(added.copy(popupName = "Cat", bindDeviceName = "Bear Buds", bindDeviceAddress = "AA:BB"))
        controller.resume()
        idle()
        val item = page.items().single()
        assertEquals(listOf("Cat", "已绑定: Bear Buds"), item.texts().take(2))
        // Popup 0 is not pro, so its row gets no login shadow.
        assertFalse("popup 0 is not marked", item.shown(R.id.item_log_shadow))
        // No dialog is added on resume: the guide tip does not return once manageGuided is set.
        assertEquals("the tip stays read", dialogs, ShadowDialog.getShownDialogs().size)

        // Edit opens the editor with the row's popupId; delete removes the popup from both the
        // table and the list.
        item.click(R.id.popup_edit_btn)
        assertEquals(0, shadowOf(main).nextStartedActivity.getIntExtra("popupId", -1))
        item.click(R.id.popup_delete_btn)
        assertTrue(popups.all.isEmpty())
        assertTrue(page.items().isEmpty())
    }

    @Test
    fun loggedOutMarksProPopupsAndLoggedInAddsProPopups() {
        val controller = startMain()
        val main = controller.get()
        storePopup(main, 0, "Free", false)
        storePopup(main, 4, "Imported", true)
        val page = main.managePage()
        // Logged out, only pro popup 4 is covered by its item shadow.
        assertEquals(listOf(false, true), page.items().map { it.shown(R.id.item_log_shadow) })

        controller.pause()
        // Login is stored while paused; after resume the page drops the tip, the page shadow and
        // every item shadow.
        storeLogin()
        controller.resume()
        idle()
        assertFalse(page.shown(R.id.log_tip) || page.shown(R.id.log_shadow))
        assertEquals(listOf(false, false), page.items().map { it.shown(R.id.item_log_shadow) })

        // Logged in, adds take the next ids after 4, first 5 then 6, and both are pro.
        for (id in listOf(5, 6)) {
            page.click(R.id.popup_add_btn)
            assertEquals(id, shadowOf(main).nextStartedActivity.getIntExtra("popupId", -1))
            assertEquals(true, popups.getInfoById(id).isPro)
        }
        controller.pause().resume()
        idle()
        // Free, Imported and the two new popups make 4 rows.
        assertEquals(4, page.items().size)
    }

    @Test
    fun shareWritesEncryptedZipAndOffersIt() {
        val main = startMain().get()
        // This user's id and name go into the shared data as its author.
        storeLogin(userId = 7, name = "bear_user")
        storePopup(main, 3, "Cat", true)
        // Popup 4's image is deleted, so sharing it has no image to pack.
        File(storePopup(main, 4, "Unsaved", true).imagePath).delete()
        val page = main.managePage()

        page.items()[0].click(R.id.popup_share_btn)
        assertTrue("wait dialog", ShadowDialog.getLatestDialog().isShowing)
        // The zip is written as <id>/<name>_pu.bpuz under external files: popup 3 named Cat gives
        // 3/Cat_pu.bpuz.
        val zip = File(main.getExternalFilesDir(null), "3/Cat_pu.bpuz")
        assertTrue(zip.exists())
        val uri = chooserUri(main)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Once the chooser is offered, the wait dialog is closed and the zip's path is toasted.
        assertEquals("导出完成!保存在:${zip.path}", ShadowToast.getTextOfLatestToast())
        assertEquals("com.jalnovan.app.bearpop_up.fileprovider", uri.authority)
        // The content URI reads back exactly the zip's bytes.
        assertTrue(zip.readBytes().contentEquals(main.contentResolver.openInputStream(uri)!!.use { it.readBytes() }))

        ZipFile(zip).use { z ->
            assertEquals(setOf("pu.bpud", "data_i.bpui"), z.entries().toList().map { it.name }.toSet())
            assertTrue(image.contentEquals(z.getInputStream(z.getEntry("data_i.bpui")).readBytes()))
            val stored = z.getInputStream(z.getEntry("pu.bpud")).readBytes().toString(Charsets.UTF_8)
            // pu.bpud is not readable JSON; EncryptUtils.decrypt must turn it back into JSON with
            // the popup's fields and the author.
            assertFalse("not plain JSON: $stored", stored.contains("\"") || stored.contains("{"))
            val json = EncryptUtils.decrypt(stored)
            assertTrue(json, json.contains("\"popupName\":\"Cat\"") && json.contains("\"textTitle\":\"Hello bear\""))
            assertTrue("author", json.contains("\"authorId\":7") && json.contains("\"authorName\":\"bear_user\""))
        }

        // A popup without its image cannot be packed: a toast, and nothing is offered.
        page.items()[1].click(R.id.popup_share_btn)
        assertEquals("弹窗文件处理失败,请确认弹窗已保存.", ShadowToast.getTextOfLatestToast())
        idle(3000)
        // No chooser is started even after the 3 s delay.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun importButtonAddsSharedPopupAndRejectsOtherFiles() {
        val main = startMain().get()
        storeLogin()
        val source = storePopup(main, 3, "Cat", true)
        val page = main.managePage()
        // The URI from this first share is the file imported below.
        val shared = shareFirst(main, page)

        // Taps import, checks that an ACTION_OPEN_DOCUMENT picker is requested, and answers it
        // with the given URI.
        fun pick(uri: Uri) {
            page.click(R.id.popup_import_btn)
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            idle()
        }

        pick(shared)
        assertEquals("导入成功!请至弹窗定制/管理页面查看~", ShadowToast.getTextOfLatestToast())
        // Popup 3 exists, so the import gets id 4.
        val copy = popups.getInfoById(4)
        assertEquals(imported(source, 4, main), copy)
        assertTrue(image.contentEquals(File(copy.imagePath).readBytes()))
        // The import keeps the source's name, so both rows read Cat.
        assertEquals(listOf("Cat", "Cat"), page.items().map { it.texts()[0] })

        // A file that is no popup package, and a package whose data is not encrypted, store nothing.
        val notZip = File(main.cacheDir, "notes.bpuz").apply { writeText("just some text") }
        val plain = File(main.cacheDir, "plain.bpuz")
        ZipOutputStream(plain.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("pu.bpud"))
            z.write("{\"popupName\":\"Plain\"}".toByteArray())
            z.putNextEntry(ZipEntry("data_i.bpui"))
            z.write(image)
        }
        // Toasts are reset for each file so the failure toast read belongs to that pick; the count
        // stays 2, the source and the first import.
        for (file in listOf(notZip, plain)) {
            ShadowToast.reset()
            pick(Uri.fromFile(file))
            assertEquals(file.name, "导入失败,请确认文件是分享的弹窗文件(.bpuz)", ShadowToast.getTextOfLatestToast())
            assertEquals(file.name, 2, popups.all.size)
        }
    }

    @Test
    fun openingSharedFileWithAppImportsItOnManagePage() {
        val first = startMain()
        storeLogin()
        val source = storePopup(first.get(), 3, "Cat", true)
        val shared = shareFirst(first.get(), first.get().managePage())
        // The first main screen is fully torn down before the second launch.
        first.pause().stop().destroy()

        val view = Intent(Intent.ACTION_VIEW).setDataAndType(shared, "application/octet-stream")
        // The manifest must route an ACTION_VIEW of this type to MainActivity.
        val target = first.get().packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        assertTrue(target.toString(), MainActivity::class.java.name in target)

        // Launching the main screen with the view intent is how opening the file with the app is
        // done here.
        val controller = startMain(view)
        val main = controller.get()
        // The launch only announces the import; the success toast comes once the manage page is
        // opened.
        assertTrue(ShadowToast.showedToast("导入处理中,请在'弹窗定制/管理'页面中查看结果!"))
        val page = main.managePage()
        assertEquals("导入成功!请至弹窗定制/管理页面查看~", ShadowToast.getTextOfLatestToast())
        // The result matches an import through the button: id 4, pro, actions and device cleared,
        // image under image/dy/4.
        assertEquals(imported(source, 4, main), popups.getInfoById(4))
        assertEquals(2, page.items().size)

        // The file is imported once: a return to the page neither imports nor announces it again.
        ShadowToast.reset()
        controller.pause().resume()
        idle()
        assertEquals(2, popups.all.size)
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
