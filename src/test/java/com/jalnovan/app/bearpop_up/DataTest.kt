/*
 * Checks the data layer reached through MainApplication.DatabaseSetup. One part is the user row
 * seeded at start. The other is the popup table read back by id, by device address and as the last
 * row. It also checks id generation for a popup stored without one.
 */
package com.jalnovan.app.bearpop_up

import android.graphics.Color
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    @Test
    fun startSeedsTheLoggedOutUserOnce() {
        // Starting twice must still leave one user row, so the seed is not repeated.
        startMain()
        startMain()
        val users = MainApplication.DatabaseSetup.userInfoDao!!.all
        assertEquals(1, users.size)
        // The expected value reuses the stored row's own id, so only the other fields (null,
        // empty, false or 0) are pinned.
        assertEquals(UserInfo(users[0].id, null, "", "", null, null, false, false, false, 0), users[0])
    }

    @Test
    fun storedPopupReadsBackWholeByIdAddressAndAsLast() {
        startMain()
        val dao = MainApplication.DatabaseSetup.popupInfoDao!!
        fun popup(id: Int, address: String) = PopupInfo(
            id, "弹窗$id", "Headset", address, "标题", 22.5f, Color.RED, "Maps",
            "左", 14f, Color.GREEN, "", "右", 15f, Color.BLUE, "Music",
            Color.YELLOW, 900f, 855f, 8, "/data/img.bpui", 400, 300, false,
            PopupDirection.LEFT, 3, 1.5f, Color.CYAN, 12f, true, 120f, 40f, true, 9, "bear"
        )
        val first = popup(0, "AA:BB:CC:DD:EE:01")
        val second = popup(5, "AA:BB:CC:DD:EE:02")
        // Both rows are inserted in one call, ids 0 and 5.
        dao.insert(first, second)
        assertEquals(first, dao.getInfoById(0))
        assertEquals(second, dao.getInfoByDeviceAddress("AA:BB:CC:DD:EE:02"))
        assertEquals(second, dao.lastInfo)
        // The second argument is a popup id: with 5, popup 5's own row is not counted and the
        // result is 0; with 0 it is, giving 1.
        assertEquals(0, dao.getCountByDeviceAddress("AA:BB:CC:DD:EE:02", 5))
        assertEquals(1, dao.getCountByDeviceAddress("AA:BB:CC:DD:EE:02", 0))
        assertNull(dao.getInfoByDeviceAddress("AA:BB:CC:DD:EE:99"))

        // A popup without an id gets the next generated one.
        dao.insert(popup(0, "x").copy(popupId = null))
        // Ids 0 and 5 exist, so the generated id is 6, one past the highest.
        assertEquals(6, dao.lastInfo.popupId)
    }
}
