/*
 * Robolectric tests that drive the app through its own UI: they open drawer pages or tap buttons,
 * then read the resulting dialog, toast, started intent or WebView URL. The update tests insert a
 * row with id 1 into the updation table through sql, and cleanUp deletes it after every test, so
 * the second test can start by expecting that no row exists. The help tests start each help screen
 * from the intent its caller sent, then compare the URL its WebView loaded across all entry
 * points.
 */
package com.jalnovan.app.bearpop_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * J13 the post page's update check (against the `updation` table of the account database) and
 * J15 the help screen with each of its entry points.
 */
@RunWith(RobolectricTestRunner::class)
class PostAndHelpTest {
    /**
     * Exact toast text the post page shows when no newer version is found; every up-to-date check
     * below compares against it.
     */
    private val upToDate = "已经是最新版本,无需更新."

    @After
    fun cleanUp() {
        // Deleting when no row exists affects zero rows, so this is harmless after tests that
        // insert nothing.
        sql("delete from updation where id=?", 1)
    }

    @Test
    fun updateCheckShowsNewerVersionAndOpensStore() {
        // Version 2 counts as newer here, since the dialog opens; the second test shows that
        // version 1 counts as the app's own.
        sql("insert into updation(id,title,content,version) values(?,?,?,?)", 1, "新版本 2.0", "修复了一些问题", 2)
        val main = startMain().get()
        val post = main.openPage(R.id.nav_post)
        idle(1100) // the page checks once when it opens
        val first = ShadowDialog.getLatestDialog()
        assertEquals("新版本 2.0", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("修复了一些问题", first.findViewById<TextView>(R.id.content).text.toString())
        first.findViewById<View>(R.id.i_know).performClick()
        assertFalse(first.isShowing)

        // Closing the first dialog and checking again proves the button repeats the check, rather
        // than only the check run on opening.
        post.requireView().findViewById<View>(R.id.check_update_btn).performClick()
        idle(1100)
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second.isShowing)
        assertEquals("新版本 2.0", second.findViewById<TextView>(R.id.title).text.toString())
        second.findViewById<View>(R.id.go_coolapk).performClick()
        assertFalse(second.isShowing)
        // nextStartedActivity consumes the intent, so the call two lines down sees only what the
        // page's own go_coolapk button sends.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        post.requireView().findViewById<View>(R.id.go_coolapk).performClick()
        assertEquals("the page's own store link", shadowOf(main).nextStartedActivity.data, store.data)
    }

    @Test
    fun updateCheckSaysUpToDateAndIgnoresSecondTap() {
        val main = startMain().get()
        val post = main.openPage(R.id.nav_post)
        idle(1100)
        // With no row of id 1, the opening check ends in the up-to-date toast.
        assertEquals("no updation row", upToDate, ShadowToast.getTextOfLatestToast())

        sql("insert into updation(id,title,content,version) values(?,?,?,?)", 1, "1.0", "当前版本", 1)
        // Counting from here keeps the toast shown on opening out of the totals checked below.
        val toasts = ShadowToast.shownToastCount()
        val check = post.requireView().findViewById<View>(R.id.check_update_btn)
        check.performClick()
        // This second tap comes before idle, while the first check is still pending, so the page
        // must ignore it; toasts + 1 below shows only one check ran.
        check.performClick()
        idle(1100)
        assertEquals("same version as the app", upToDate, ShadowToast.getTextOfLatestToast())
        assertEquals("the second tap ran no check", toasts + 1, ShadowToast.shownToastCount())
        // An equal version shows no update dialog, so the latest dialog has no title view.
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.title))

        // Once the check has finished, the button accepts taps again and a second toast follows.
        check.performClick()
        idle(1100)
        assertEquals("the button works again after a check", toasts + 2, ShadowToast.shownToastCount())
    }

    @Test
    fun helpFromTheFabShowsGeneralPageAndItsButtonsWork() {
        val main = startMain().get()
        main.findViewById<View>(R.id.fab).performClick()
        val help = launched<HelpActivity>(main)
        val url = loadedUrl(help)
        // Only the scheme is checked here; the next test compares the exact pages.
        assertTrue(url.startsWith("https://"))

        help.findViewById<View>(R.id.open_browser).performClick()
        val browser = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser must receive the very URL the WebView loaded.
        assertEquals(Uri.parse(url), browser.data)
        help.findViewById<View>(R.id.exit_help).performClick()
        assertTrue(help.isFinishing)
    }

    @Test
    fun eachHelpEntryPointOpensItsOwnPage() {
        val main = startMain().get()
        main.findViewById<View>(R.id.fab).performClick()
        // launched starts the help activity from the intent the fab sent, and loadedUrl reads what
        // its WebView loaded.
        val general = loadedUrl(launched(main))

        val post = main.openPage(R.id.nav_post).requireView()
        post.findViewById<View>(R.id.go_post).performClick()
        val postPage = loadedUrl(launched(main))

        val donate = main.openPage(R.id.nav_donate).requireView()
        donate.findViewById<View>(R.id.qrcode_helper_btn).performClick()
        val qrcodePage = loadedUrl(launched(main))
        donate.findViewById<View>(R.id.contact_qq_btn).performClick()
        // contact_qq_btn leads to the order page that register and login help are compared with
        // below.
        val orderPage = loadedUrl(launched(main))
        donate.findViewById<View>(R.id.go_register_btn).performClick()
        val register = launched<RegisterActivity>(main)
        register.findViewById<View>(R.id.get_help).performClick()
        assertEquals("register's help", orderPage, loadedUrl(launched(register)))

        // The login button sits in the drawer's header view at index 0, not in the main layout.
        main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<View>(R.id.nav_login_btn).performClick()
        val login = launched<LoginActivity>(main)
        login.findViewById<View>(R.id.get_help).performClick()
        assertEquals("login's help", general, loadedUrl(launched(login)))
        login.findViewById<View>(R.id.order_help).performClick()
        assertEquals("login's order help", orderPage, loadedUrl(launched(login)))

        // Seven entry points give four distinct URLs: the fab and login help share the general
        // page, while contact, register help and login order help share the order page.
        assertEquals("four different pages", 4, setOf(general, postPage, qrcodePage, orderPage).size)
        assertTrue(postPage.contains("post") && qrcodePage.contains("qrcode") && orderPage.contains("order"))
    }

    // --- helpers ---

    private fun loadedUrl(help: Activity): String =
        shadowOf(help.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
}
