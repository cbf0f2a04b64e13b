/*
 * Names the three permissions the permission screen tracks.
 */
package com.jalnovan.app.bearpop_up.ui.permission

enum class Permissions {
    OVERLAY, STORAGE, BLUETOOTH
}
