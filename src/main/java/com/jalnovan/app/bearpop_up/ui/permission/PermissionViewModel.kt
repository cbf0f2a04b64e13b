/*
 * Keeps one mutable PermissionBean and republishes it through LiveData after every single-flag
 * change. The fragment writes flags through updatePermission and observes permissionLiveData, so
 * each emission carries all three current flags.
 */
package com.jalnovan.app.bearpop_up.ui.permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {

    /**
     * The same instance is mutated and re-emitted, so earlier and later emissions share this one
     * object.
     */
    private var permissionBean = PermissionBean(
        false,
        false,
        false
    )

    private val _permission = MutableLiveData<PermissionBean>()
    val permissionLiveData: LiveData<PermissionBean> = _permission

    init {
        _permission.value = permissionBean
    }

    /**
     * Setting the same reference again still notifies active observers, since LiveData dispatches
     * on every setValue.
     */
    fun updatePermission(permission: Permissions, isGranted: Boolean) {
        when (permission) {
            Permissions.OVERLAY -> permissionBean.overlayGranted = isGranted
            Permissions.STORAGE -> permissionBean.storageGranted = isGranted
            Permissions.BLUETOOTH -> permissionBean.bluetoothGranted = isGranted
        }
        // 更新 LiveData
        _permission.value = permissionBean
    }

}
