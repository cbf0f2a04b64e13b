/*
 * Pairs each popup slide direction with its window animation style and the id of its radio button.
 */
package com.jalnovan.app.bearpop_up.bean

import com.jalnovan.app.bearpop_up.R

enum class PopupDirection(var animId: Int, var radioId: Int) {
    TOP(R.style.dialog_anim_top, R.id.direction_top), RIGHT(R.style.dialog_anim_right,R.id.direction_right), BOTTOM(R.style.dialog_anim,R.id.direction_bottom), LEFT(R.style.dialog_anim_left,R.id.direction_left)

}
