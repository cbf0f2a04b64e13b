/*
 * Shows who is logged in from the first user_info row. On logout it tells the account service by
 * user ID, clears the stored logged flag and closes.
 */
package com.jalnovan.app.bearpop_up

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jalnovan.app.bearpop_up.tools.JDBCService

class LogoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        val userInfoDao = MainApplication.DatabaseSetup.userInfoDao!!
        val userInfo = userInfoDao.all[0]
        findViewById<TextView>(R.id.logged_user).text =
            "当前登录: ${userInfo.userLoginName} (ID:${userInfo.userId})"
        findViewById<TextView>(R.id.exit).setOnClickListener { finish() }
        findViewById<Button>(R.id.logout_button).setOnClickListener {
            // The server lowers this account's device count; the stored login is cleared either way.
            userInfo.userId?.let { JDBCService.logout(it) }
            // Only logged is cleared. The name and password stay in the row, so
            // LoginActivity.loadText fills them in on the next login screen.
            userInfo.logged = false
            userInfoDao.update(userInfo)
            Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
