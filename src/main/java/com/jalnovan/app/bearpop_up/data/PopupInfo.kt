/*
 * Holds one popup's full configuration: the device it is bound to by name and address, three text
 * slots each with size, color and action, plus background, dimensions, duration, image, direction,
 * battery label, position, corners and author details.
 */
package com.jalnovan.app.bearpop_up.data

import com.jalnovan.app.bearpop_up.bean.PopupDirection

/**
 * Only the parameters with defaults may be omitted, and several sit between required ones, so
 * callers that skip them must pass later arguments by name.
 */
data class PopupInfo(
    var popupId: Int?,
    var popupName: String,
    var bindDeviceName: String,
    var bindDeviceAddress: String,

    var textTitle: String,
    var sizeTitle: Float,
    var colorTitle: Int,
    var actionTitle: String,

    var textLeft: String,
    var sizeLeft: Float,
    var colorLeft: Int,
    var actionLeft: String,

    var textRight: String,
    var sizeRight: Float,
    var colorRight: Int,
    var actionRight: String,

    var colorBg: Int,
    var width: Float,
    var height: Float,
    var duration: Int,

    var imagePath: String,
    var imageWidth: Int,
    var imageHeight: Int,
    var firstEdit:Boolean? =true,

    var direction: PopupDirection, //弹窗方位

    var loopTime: Int? =  0, // 循环时间
    var imageSpeed: Float = 1f, //图片播放速度

    var colorBattery: Int, //电量文字颜色
    var sizeBattery: Float, //电量文字大小
    var isBatteryShow: Boolean, //是否显示电量

    var showPosition: Float?=0f, //显示位置
    var cornerSize: Float, //弹窗的圆角大小

    var isPro: Boolean? = false, //是否是专业版
    var authorId: Int? = null,
    var authorName: String? = null,
)
