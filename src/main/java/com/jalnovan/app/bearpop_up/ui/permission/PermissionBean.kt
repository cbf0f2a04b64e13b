/*
 * Holds three mutable grant flags, one per permission, for the permission screen.
 */
package com.jalnovan.app.bearpop_up.ui.permission

data class PermissionBean(
    var overlayGranted:Boolean,
    var storageGranted:Boolean,
    var bluetoothGranted:Boolean
    )
