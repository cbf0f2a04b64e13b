package com.jalnovan.app.bearpop_up.data

import androidx.room.RoomDatabase

/**
 * The app's Room database "bear-database"; Room finds the hand-written BearDatabase_Impl beside it.
 */
abstract class BearDatabase : RoomDatabase() {
    abstract fun userInfoDao(): UserInfoDao

    abstract fun popupInfoDao(): PopupInfoDao
}
