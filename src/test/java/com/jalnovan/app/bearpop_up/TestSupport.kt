package com.jalnovan.app.bearpop_up

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Starts the launcher activity as the device would; the host gives it shared storage first. */
fun startMain(intent: Intent? = null): ActivityController<MainActivity> {
    ShadowEnvironment.addExternalDir("sdcard")
    ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
    val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
    else Robolectric.buildActivity(MainActivity::class.java, intent)
    return controller.setup()
}

/** Opens a drawer page the way the user does: through the drawer menu item. */
fun MainActivity.openPage(itemId: Int): Fragment {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
    idle()
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Draws the window for a second, frame by frame, as the display would, so animations settle. */
fun drawFrames(activity: android.app.Activity) {
    val root = activity.window.decorView
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
    repeat(60) {
        root.draw(canvas)
        idle(16)
    }
}

/** Stores a login in the app's user row, as LoginActivity does after a successful login. */
fun storeLogin(userId: Int = 7, name: String = "bear_user", password: String = "secret1") {
    val dao = MainApplication.DatabaseSetup.userInfoDao!!
    val user = dao.all[0]
    user.userId = userId
    user.userLoginName = name
    user.password = password
    user.logged = true
    dao.update(user)
}

/** Every text a view tree shows. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Starts the activity that [from] just started, with the intent it sent. */
@Suppress("UNCHECKED_CAST")
fun <T : android.app.Activity> launched(from: android.app.Activity): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Runs one parameterised statement on the account database. */
fun sql(statement: String, vararg args: Any?): Int =
    com.jalnovan.app.bearpop_up.tools.JDBCConnectUtils.getConn().use { conn ->
        conn.prepareStatement(statement).use { ps ->
            args.forEachIndexed { i, arg -> ps.setObject(i + 1, arg) }
            ps.executeUpdate()
        }
    }
