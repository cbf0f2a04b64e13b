/*
 * Holds a login account's id, credentials, logDevice value and login outcome.
 */
package com.jalnovan.app.bearpop_up.bean.jdbc

data class LoginUser(var id: Int?,var username: String?,var password: String?,var logDevice: Int?,var loginStatus: LoginStatus)
