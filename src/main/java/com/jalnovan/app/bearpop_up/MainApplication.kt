/*
 * Sets up process-wide state when the app starts: on Android N and later it installs a VM policy
 * with no checks, builds a pending intent for PureModeActivity, and opens the Room database. The
 * companion object exposes the two DAOs, an accessibility flag and weak references to a receiver
 * and an activity as shared static state.
 */
package com.jalnovan.app.bearpop_up

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import androidx.room.Room
import com.jalnovan.app.bearpop_up.bluetooth.BluetoothReceiver
import com.jalnovan.app.bearpop_up.data.BearDatabase
import com.jalnovan.app.bearpop_up.data.PopupInfoDao
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import java.lang.ref.WeakReference

class MainApplication : Application() {

    override fun onCreate() {

        super.onCreate()

        // Replace the VM policy with a default one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
        var intent = Intent()
        intent.setClass(this, PureModeActivity::class.java);
        // Starting an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        val context: Context = applicationContext
        var pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        );
        // When the schema version changes without a migration, Room drops all data; main-thread
        // queries let DAO calls run on the UI thread.
        val db = Room.databaseBuilder(
            applicationContext,
            BearDatabase::class.java, "bear-database"
        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
        userInfoDao = db.userInfoDao()

        popupInfoDao = db.popupInfoDao()



    }


    companion object DatabaseSetup {

        /**
         * These stay null until onCreate has run, so callers must handle null.
         */
        var userInfoDao: UserInfoDao? = null

        var popupInfoDao: PopupInfoDao? =
            null

        var inAccessibility : Boolean = false

        /**
         * Weak references keep these static fields from holding the receiver or activity alive.
         */
        var mBluetoothReceiver: WeakReference<BluetoothReceiver>? = null
        var  mActivity : WeakReference<Activity>? = null
    }



}
