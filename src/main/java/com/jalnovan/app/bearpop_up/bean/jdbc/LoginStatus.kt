package com.jalnovan.app.bearpop_up.bean.jdbc

/**
 * Possible results of a login attempt, one constant per outcome.
 */
enum class LoginStatus{
    SUCCESSFUL,// 正常登陆
    FAILED,// 用户名和密码错误
    EXCEEDED_MAX,// 登录次数和设置登录设备超过最大限制
    FAILED_SET_STATUS // 登录失败，由于登录错误已自动改变登录状态
}
