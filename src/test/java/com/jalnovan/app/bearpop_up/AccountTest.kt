/*
 * Robolectric tests that drive the register, login, lookup and logout screens against the live
 * account database reached through JDBCConnectUtils. Each test creates rows under random usernames
 * and order numbers. newName and newOrder record these, so cleanUp deletes them after every test,
 * pass or fail. Screens are reached either by building the activity directly or by clicking in
 * MainActivity's drawer header. The tests check the toasts, the views and the database rows. Small
 * JDBC helpers insert accounts and read single values back as strings.
 */
package com.jalnovan.app.bearpop_up

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.jalnovan.app.bearpop_up.tools.JDBCConnectUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.sql.Statement
import kotlin.random.Random

/**
 * J10 register, J11 log in, J12 log out, against the account database (MariaDB). Each test
 * inserts its own rows under fresh names and deletes them afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Every name and order handed out is kept here, so cleanUp can remove the rows even when an
     * assertion fails midway.
     */
    private val names = mutableListOf<String>()
    private val orders = mutableListOf<String>()

    /**
     * Gives t plus nine digits, for example t123456789: ten characters starting with a letter.
     * That satisfies the username rule that the register test checks.
     */
    private fun newName() = ("t" + Random.nextLong(100_000_000L, 999_999_999L)).also { names += it }
    /**
     * Gives 8 plus eleven digits, twelve digits in all, which is the length the orders table
     * keeps.
     */
    private fun newOrder() = ("8" + Random.nextLong(10_000_000_000L, 99_999_999_999L)).also { orders += it }

    @After
    fun cleanUp() {
        // Runs after every test. It deletes accounts by username and stored orders by number.
        names.forEach { sql("delete from bear_id where username=?", it) }
        orders.forEach { sql("delete from orders where orders_num=?", it) }
    }

    @Test
    fun registerWithBoughtOrderLeadsToLogin() {
        // The shop's order number is long; the orders table keeps its last 12 digits.
        val stored = newOrder()
        // The typed order is a 16-digit prefix followed by stored, so the verification can match
        // only through its last 12 digits.
        val order = "2024010122001400$stored"
        val name = newName()
        sql("insert into orders(orders_num) values(?)", stored)
        val main = startMain().get()
        main.header().findViewById<View>(R.id.nav_login_btn).performClick()
        val login = launched<LoginActivity>(main)
        login.click(R.id.register_button)
        val register = launched<RegisterActivity>(login)

        register.type(R.id.edit_order, order)
        register.click(R.id.verify_order_btn)
        idle(1100)
        assertEquals(View.GONE, register.findViewById<View>(R.id.order_layout).visibility)
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.register_layout).visibility)

        register.type(R.id.edit_username, name)
        register.type(R.id.edit_password, "secret1")
        register.type(R.id.edit_password_confirm, "secret1")
        register.click(R.id.register_button)
        idle(1100)
        assertEquals("注册成功,可以登录咯", ShadowToast.getTextOfLatestToast())
        // bear_id keeps the full typed order, while the matching 12-digit row is removed from
        // orders so it cannot be used again.
        assertEquals(order, query("select orders_num from bear_id where username=? and pwd=?", name, "secret1"))
        assertNull("the used order is gone", query("select orders_num from orders where orders_num=?", stored))
        assertTrue(register.isFinishing)

        // The screen started after registering is a login screen prefilled with the new
        // credentials.
        val next = launched<LoginActivity>(register)
        assertEquals(name, next.text(R.id.login_username))
        assertEquals("secret1", next.text(R.id.login_password))
    }

    @Test
    fun registerRefusesBadOrdersAndBadInput() {
        startMain()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.edit_order, "12345")
        register.click(R.id.verify_order_btn)
        assertEquals("订单号应为6位或大于12位的纯数字,请检查", ShadowToast.getTextOfLatestToast())

        // An order nobody bought is refused; a second tap while it is checked does nothing.
        register.type(R.id.edit_order, newOrder())
        val toasts = ShadowToast.shownToastCount()
        register.click(R.id.verify_order_btn)
        register.click(R.id.verify_order_btn)
        idle(1100)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("订单号验证失败!"))
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.order_layout).visibility)

        val order = newOrder()
        sql("insert into orders(orders_num) values(?)", order)
        register.type(R.id.edit_order, order)
        register.click(R.id.verify_order_btn)
        idle(1100)
        val taken = newName()
        // log_device 0; this account exists only so that the final register attempt hits an
        // existing username.
        insertAccount(taken, "secret1", newOrder(), 0)
        // Each case breaks one input rule. The toast is asserted straight after the click with no
        // idling, so these refusals must happen before any database round trip.
        val cases = listOf(
            Triple("1abcde", "secret1", "secret1") to "用户名需以字母开头,只能包含字母、数字及下划线,长度5位到15位",
            Triple("abcdef", "12345", "12345") to "密码长度应在6位到15位之间",
            Triple("abcdef", "secret1", "secret2") to "两次输入的密码不匹配",
        )
        for ((input, message) in cases) {
            register.type(R.id.edit_username, input.first)
            register.type(R.id.edit_password, input.second)
            register.type(R.id.edit_password_confirm, input.third)
            register.click(R.id.register_button)
            assertEquals(input.toString(), message, ShadowToast.getTextOfLatestToast())
        }
        register.type(R.id.edit_username, taken)
        register.type(R.id.edit_password, "secret1")
        register.type(R.id.edit_password_confirm, "secret1")
        register.click(R.id.register_button)
        idle(1100)
        assertEquals("注册失败,可能是用户名重复了,请更改用户名或检查网络连接后重试", ShadowToast.getTextOfLatestToast())
        // A failed register leaves the verified order in orders and keeps the screen open.
        assertEquals("the order stays unused", order, query("select orders_num from orders where orders_num=?", order))
        assertFalse(register.isFinishing)
    }

    @Test
    fun logInFromTheDrawerShowsTheId() {
        val name = newName()
        // The account starts with log_device 0, and a successful login is expected to raise it to
        // 1.
        val id = insertAccount(name, "secret1", newOrder(), 0)
        val mainController = startMain()
        val main = mainController.get()
        main.header().findViewById<View>(R.id.nav_login_btn).performClick()
        // Main is paused while login runs, so the later resume runs main's onResume again; that is
        // where the header must pick up the new ID.
        mainController.pause()
        val login = launched<LoginActivity>(main)
        login.type(R.id.login_username, name)
        login.type(R.id.login_password, "secret1")
        // Counts the open connections of the bear user before the login. The count query opens a
        // connection of its own in both counts, so the two still compare fairly.
        val connections = connectionCount()
        // The second tap comes while the first login is still being shown: it must not log in again.
        login.click(R.id.login_button)
        login.click(R.id.login_button)
        idle(1100)
        assertEquals("登录成功,已解锁全部PRO功能", ShadowToast.getTextOfLatestToast())
        assertEquals(1, logDevice(id))
        assertEquals("the login closed its connections", connections, connectionCount())
        idle(200)
        assertTrue("back to the main window", login.isFinishing)

        mainController.resume()
        assertEquals("ID:$id", main.header().findViewById<TextView>(R.id.bear_id_tv).text.toString())
        val stored = MainApplication.DatabaseSetup.userInfoDao!!.all[0]
        assertEquals(name, stored.userLoginName)
        assertTrue(stored.logged)
    }

    @Test
    fun loginRefusalsGiveTheirMessages() {
        val name = newName()
        // log_device 4 is treated as the device limit: even the right password gets the limit
        // message, and the count stays at 4.
        val id = insertAccount(name, "secret1", newOrder(), 4)
        startMain()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.login_button)
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast())

        val cases = listOf(
            "wrong12" to "登录失败,用户名或密码错误,或网络连接失败",
            "secret1" to "登录失败,该账号登录的设备数已达上限,请先在其他设备上退出登录",
        )
        for ((password, message) in cases) {
            login.type(R.id.login_username, name)
            login.type(R.id.login_password, password)
            login.click(R.id.login_button)
            idle(1100)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Neither refusal changed the stored device count.
        assertEquals(4, logDevice(id))

    }

    @Test
    fun findUsernameByOrder() {
        val name = newName()
        val order = newOrder()
        insertAccount(name, "secret1", order, 0)
        startMain()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.find_username)
        // The lookup runs in a dialog, so its views are found through the latest dialog, not
        // through the activity.
        val lookup = ShadowDialog.getLatestDialog()
        val result = lookup.findViewById<TextView>(R.id.result_text)

        lookup.findViewById<View>(R.id.get_username).performClick()
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast())

        lookup.findViewById<EditText>(R.id.order_edit).setText(newOrder())
        lookup.findViewById<View>(R.id.get_username).performClick()
        idle(1100)
        assertEquals(View.VISIBLE, result.visibility)
        assertEquals("未查询到相关记录", result.text.toString())

        // A second tap while the lookup runs opens no second request.
        lookup.findViewById<EditText>(R.id.order_edit).setText(order)
        val dialogs = ShadowDialog.getShownDialogs().size
        lookup.findViewById<View>(R.id.get_username).performClick()
        lookup.findViewById<View>(R.id.get_username).performClick()
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        idle(1100)
        assertEquals("查询到: $name", result.text.toString())
        // A found username is also copied into the login screen's username field.
        assertEquals(name, login.text(R.id.login_username))

        lookup.findViewById<View>(R.id.oops_tv).performClick()
        // The link below the result starts a helper screen, chosen by the helperName extra order.
        assertEquals("order", shadowOf(login).nextStartedActivity.getStringExtra("helperName"))
        lookup.findViewById<View>(R.id.close_btn).performClick()
        assertFalse(lookup.isShowing)
    }

    @Test
    fun loginScreenShowsPasswordOpensRegisterAndExits() {
        startMain()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = login.findViewById<EditText>(R.id.login_password)
        login.click(R.id.show_pwd)
        // show_pwd switches the field to plain text and shows the hide button; hide_pwd switches
        // back and shows show_pwd again.
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.hide_pwd).visibility)
        login.click(R.id.hide_pwd)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.show_pwd).visibility)

        login.click(R.id.go_register)
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        login.click(R.id.exit)
        assertTrue(login.isFinishing)
    }

    @Test
    fun logOutFromTheDrawerClearsTheLogin() {
        val name = newName()
        val id = insertAccount(name, "secret1", newOrder(), 1)
        val mainController = startMain()
        val main = mainController.get()
        // The login is stored locally after main has started, so the pause and resume that follow
        // make main read it again.
        storeLogin(id, name, "secret1")
        mainController.pause().resume()
        assertEquals("ID:$id", main.header().findViewById<TextView>(R.id.bear_id_tv).text.toString())

        main.header().findViewById<View>(R.id.nav_logout_btn).performClick()
        mainController.pause()
        val logout = launched<LogoutActivity>(main)
        assertTrue(logout.text(R.id.logged_user).contains(name))
        logout.click(R.id.logout_button)
        // Logout brings log_device from 1 back to 0 and clears the local logged flag.
        assertEquals(0, logDevice(id))
        assertFalse(MainApplication.DatabaseSetup.userInfoDao!!.all[0].logged)
        assertTrue(logout.isFinishing)

        mainController.resume()
        assertEquals("未登录", main.header().findViewById<TextView>(R.id.bear_id_tv).text.toString())
        assertEquals(View.VISIBLE, main.header().findViewById<View>(R.id.nav_login_btn).visibility)
    }

    // --- helpers ---

    private fun MainActivity.header(): View = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
    }

    /**
     * These helpers look views up on the activity itself, so each ID must belong to its current
     * layout.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Binds args as 1-based parameters and returns the first column of the first row, or null when
     * there is no row. Numbers such as counts come back as strings, and callers parse them.
     */
    private fun query(statement: String, vararg args: Any?): String? =
        JDBCConnectUtils.getConn().use { conn ->
            conn.prepareStatement(statement).use { ps ->
                args.forEachIndexed { i, arg -> ps.setObject(i + 1, arg) }
                ps.executeQuery().use { rs -> if (rs.next()) rs.getString(1) else null }
            }
        }

    /**
     * Counts rows in the server's process list for the user bear, that is, the open connections
     * under that account.
     */
    private fun connectionCount() = query("select count(*) from information_schema.processlist where user=?", "bear")

    /**
     * The !! requires the account row to exist; the stored value is parsed to an Int.
     */
    private fun logDevice(id: Int) = query("select log_device from bear_id where bear_id=?", id)!!.toInt()

    /**
     * Inserts with log_state 0 and returns the generated bear_id. Tests use that id for log_device
     * checks and for the ID:… header text.
     */
    private fun insertAccount(name: String, password: String, order: String, logDevice: Int): Int =
        JDBCConnectUtils.getConn().use { conn ->
            conn.prepareStatement(
                "insert into bear_id(username,pwd,orders_num,log_state,log_device) values(?,?,?,?,?)",
                Statement.RETURN_GENERATED_KEYS
            ).use { ps ->
                ps.setString(1, name)
                ps.setString(2, password)
                ps.setString(3, order)
                ps.setInt(4, 0)
                ps.setInt(5, logDevice)
                ps.executeUpdate()
                // One row is inserted, so the first generated key is its id.
                ps.generatedKeys.use { keys -> keys.next(); keys.getInt(1) }
            }
        }
}
