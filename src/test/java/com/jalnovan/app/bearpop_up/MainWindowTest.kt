package com.jalnovan.app.bearpop_up

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    @Test
    fun startShowsLoggedOutHeader() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val header = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("未登录", header.findViewById<TextView>(R.id.bear_id_tv).text.toString())
        assertEquals(1, MainApplication.DatabaseSetup.userInfoDao!!.all.size)
    }
}
