/*
 * Starts the app the way the launcher does and records its first window. The package manager gives
 * the launch intent, and that intent names the activity class. Robolectric builds that activity
 * with the same intent and sets it up. After the wait, the decor view's texts are printed and the
 * view is drawn into a bitmap.
 */
package com.jalnovan.app.bearpop_up

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The start (README): boots the app as Android would, through the manifest's application and
 * launcher activity, runs the main looper, prints the window's texts and writes target/start.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        // Done before the activity is built, so the directory already exists while startup runs.
        ShadowEnvironment.addExternalDir("sdcard")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The !! fails the test if the manifest declares no launcher activity for this package.
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class is looked up by name from the resolved component, so the test follows
        // whichever activity the manifest marks as launcher instead of naming one.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        idle(1000)
        val root = activity.window.decorView
        println("Window of ${activityClass.simpleName}:")
        root.texts().filter { it.isNotBlank() }.forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size; at xxhdpi one dp is 3 px, so a full
        // 411x891 dp window gives 1233x2673 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        // Quality 100 has no effect for lossless PNG; use closes the stream even if compress
        // throws.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
