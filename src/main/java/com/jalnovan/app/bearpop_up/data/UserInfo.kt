package com.jalnovan.app.bearpop_up.data

import com.jalnovan.app.bearpop_up.bean.jdbc.LoginStatus

/**
 * The app's stored login and guide state, one row in user_info. id is the row key (null lets the
 * insert assign one); userId, userLoginName, password, logDevice and loginStatus come from the
 * account server's LoginUser.
 */
data class UserInfo(
    var id: Int?,
    var userId: Int?,
    var userLoginName: String,
    var password: String,
    var logDevice: Int?, //已登录设备数
    var loginStatus: LoginStatus?, //最近一次登录结果
    var logged: Boolean, //是否已登录
    var customGuided: Boolean, //弹窗定制页引导已读
    var manageGuided: Boolean, //弹窗管理页引导已读
    var donateTipTimes: Int, //捐赠提示已显示次数
)
