/*
 * Shows a saved popup when a Bluetooth device connects whose address matches a stored popup
 * record. Every broadcast first registers a fresh receiver instance on the activity held by
 * MainApplication.DatabaseSetup, after unregistering the instance tracked there through a weak
 * reference. On a connection, the popup record and the first stored user are read from the DAOs.
 * Logged-in users get the record as saved. Logged-out users get it only for popup id 0, with fixed
 * display settings; otherwise they see a toast.
 */
package com.jalnovan.app.bearpop_up.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.widget.Toast

import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import com.jalnovan.app.bearpop_up.service.PopupService

import java.lang.ref.WeakReference

class BluetoothReceiver : BroadcastReceiver() {
    private var mActivity: Activity? = null
    val popupInfoDao = MainApplication.DatabaseSetup.popupInfoDao
    /**
     * The non-null assertion runs at construction, so building a receiver fails if this DAO is not
     * set up.
     */
    val userInfoDao: UserInfoDao = MainApplication.DatabaseSetup.userInfoDao!!
    private var popupService: PopupService? = null
    private fun isLogged(userInfo: UserInfo): Boolean {
        // A user counts as logged in only with an id, a non-empty password and login name, and a
        // true logged flag.
        return userInfo.userId != null && userInfo.password != "" && userInfo.userLoginName != "" && userInfo.logged!!
    }
    private fun registerBluetoothReceiver() {
        mActivity = MainApplication.DatabaseSetup.mActivity?.get()
        try {
            // Drops the previously tracked receiver first, so this path keeps one registered
            // instance; failures are printed and ignored.
            unRegisterBluetoothReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mBluetoothReceiver = BluetoothReceiver()
        //注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED) //蓝牙开关
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED) //已断开
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED) // 已连接设备
        mActivity?.registerReceiver(mBluetoothReceiver, intentFilter)
        // Stored so the next call can find and unregister this instance; the weak reference does
        // not keep it alive.
        MainApplication.DatabaseSetup.mBluetoothReceiver = WeakReference(mBluetoothReceiver)
    }
    private fun unRegisterBluetoothReceiver() {
        if (MainApplication.DatabaseSetup.mBluetoothReceiver != null) {
            mActivity?.unregisterReceiver(
                MainApplication.DatabaseSetup.mBluetoothReceiver!!.get()
            )
            MainApplication.DatabaseSetup.mBluetoothReceiver = null
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            Log.e("restart receiver", "receiver")
            try {
                registerBluetoothReceiver()
            } catch (e: Exception) {
            }
            val action = intent?.action ?: return
            // Broadcasts with no action or no device extra stop here.
            val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            val deviceAddress = device.address
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    Log.e("已断开设备", deviceAddress)
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    Log.e("已连接设备", deviceAddress)
                    // Only addresses that have a saved popup record go further.
                    val popupInfo = popupInfoDao?.getInfoByDeviceAddress(deviceAddress) ?: return
                    // The first user row decides login state; an empty table throws, and the outer
                    // catch absorbs it.
                    val loginUser = userInfoDao.getAll()[0]
                    popupService = PopupService(mActivity!!)
                    if(!isLogged(loginUser)) {
                        val popupId = popupInfo.popupId
                        // When logged out, a popupId of null or, say, 3 gives the toast; only 0 is
                        // shown, with these defaults replacing the saved corner, position,
                        // direction, loop and speed.
                        if (popupId == null||popupId!=0) {
                            Toast.makeText(context,"该设备已绑定动态弹窗,登录后才可正常弹出.",Toast.LENGTH_LONG).show()
                        }else{
                            popupInfo.cornerSize = 92f
                            popupInfo.showPosition = 0f
                            popupInfo.direction = PopupDirection.BOTTOM
                            popupInfo.loopTime = 0
                            popupInfo.imageSpeed = 1f
                            popupService!!.showDialog(popupInfo)
                        }
                    }else{
                        popupService!!.showDialog(popupInfo)
                    }
                    // A new PopupService is built for each connection and dropped after showing.
                    popupService = null
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
}
