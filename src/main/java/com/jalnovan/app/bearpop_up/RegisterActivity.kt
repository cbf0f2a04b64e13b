/*
 * Runs a two-step sign-up screen: the user first enters an order number, which is checked locally
 * and then against the remote database through JDBCService, and only then is the account form
 * shown. A successful order check stores the number in orderId and swaps the order layout for the
 * register layout, so register() later sends that same number with the chosen username and
 * password. Both remote steps show a non-cancelable wait dialog and hold the result for one second
 * in a CountDownTimer before acting. The flags canOrderCheck and canRegister block repeat taps
 * until each timer finishes. On success the new credentials are also written into the single
 * locally stored UserInfo row.
 */
package com.jalnovan.app.bearpop_up

import android.app.AlertDialog
import android.os.CountDownTimer
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import com.jalnovan.app.bearpop_up.tools.JDBCService

import java.util.Calendar
import java.util.regex.Pattern

class RegisterActivity : AppCompatActivity() {

    private lateinit var usernameEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var passwordConfirmEditText: EditText
    private lateinit var registerBtn: Button
    private lateinit var exitBtn: TextView
    private lateinit var hidePwdBtn: ImageView
    private lateinit var showPwdBtn: ImageView
    private lateinit var orderEditText: EditText
    private lateinit var verifyOrderBtn: Button
    private lateinit var orderLayout: LinearLayout
    private lateinit var registerLayout: LinearLayout

    private lateinit var goHelperBtn: Button

    /**
     * The first row from the local UserInfo table, loaded in onCreate; register() overwrites its
     * login name and password after a successful sign-up.
     */
    lateinit var userInfo: UserInfo
    lateinit var userInfoDao: UserInfoDao
    /**
     * Set to false while an order check is pending and back to true in every outcome, so extra
     * taps on the verify button are ignored.
     */
    var canOrderCheck = true

    /**
     * Stays empty until changeToRegisterLayout stores a verified order number; register() sends it
     * and deletes it from the database after success.
     */
    var orderId = ""
    /**
     * Guards register() the same way canOrderCheck guards the order check; it is reset only when
     * the timer finishes.
     */
    var canRegister = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)
        initViews()
        bindEvents()

        // The !! throws at startup if the application has not set up the DAO.
        userInfoDao = MainApplication.DatabaseSetup.userInfoDao!!

        // Expects at least one stored row; indexing an empty list throws and the screen fails to
        // open.
        userInfo = userInfoDao.getAll()[0]
    }

    private fun bindEvents() {
        goHelperBtn.setOnClickListener {
            val intent = Intent(this, HelpActivity::class.java).apply {
                putExtra("helperName", "order")
            }
            startActivity(intent)
        }

        registerBtn.setOnClickListener {
            register()
        }

        // Both password fields switch together, and the two eye icons swap visibility so only the
        // one for the opposite action is shown.
        showPwdBtn.setOnClickListener {
            passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordConfirmEditText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()

            showPwdBtn.visibility = View.GONE
            hidePwdBtn.visibility = View.VISIBLE
        }

        hidePwdBtn.setOnClickListener {
            passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordConfirmEditText.transformationMethod =
                PasswordTransformationMethod.getInstance()

            showPwdBtn.visibility = View.VISIBLE
            hidePwdBtn.visibility = View.GONE
        }

        exitBtn.setOnClickListener { finish() }

        verifyOrderBtn.setOnClickListener {
            if (!canOrderCheck) {
                return@setOnClickListener
            }
            // Cleared before validation, so each branch below must set it back to true or the
            // button stops working.
            canOrderCheck = false
            val order = orderEditText.text.toString()
            if (judgeOrder(order)) {
                // 长度已经没问题，是纯数字
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setView(R.layout.dialog_wait)
                val dialog = builder.create()
                dialog.show()

                // 有效订单号,再从数据库里判定一下
                val orderExist = JDBCService.getIfOrderExist(order)
                // One second total with 100 ms ticks; onTick does nothing and only onFinish acts.
                object : CountDownTimer(1000, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        if (orderExist) {
                            changeToRegisterLayout(order)
                        } else {
                            toast("订单号验证失败!可能是网络问题,可以尝试重启一下APP再验证~若持续无法验证成功，请点击下方'获取帮助'")
                        }

                        canOrderCheck = true
                    }
                }.start()
            } else {
                toast("订单号应为6位或大于12位的纯数字,请检查")
                canOrderCheck = true
            }
        }
    }

    private fun canQuickVerify(order: String): Boolean {
        if (order.length == 28 || order.length == 32) {
            val recent = order.length == 28
            if (recent) {
                val bearCode = order.substring(8, 14)
                if (bearCode != "220014") {
                    return false
                }
            } else {
                val bearCode = order.substring(0, 3)
                if (bearCode != "1000") {
                    return false
                }
            }
        } else {
            return false
        }
        val nowTime = Calendar.getInstance()
        val nowYear = nowTime[Calendar.YEAR]
        val nowMonth = nowTime[Calendar.MONTH]
        val nowDay = nowTime[Calendar.DAY_OF_MONTH]
        val recent = order.length == 28
        val orderTime =
            if (recent) order.substring(0, 7) else order.substring(10, 17)
        val orderYear = orderTime.substring(0, 3)
        if (orderYear == nowYear.toString()) {
            val orderMonth = orderTime.substring(4, 5)
            if (orderMonth == nowMonth.toString()) {
                val orderDay = orderTime.substring(6, 7)
                if (orderDay == nowDay.toString()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Called only after the database confirms the order, which is why register() can rely on
     * orderId being set.
     */
    fun changeToRegisterLayout(orderId: String) {
        orderLayout.visibility = View.GONE
        registerLayout.visibility = View.VISIBLE
        this.orderId = orderId
    }

    private fun initViews() {
        orderEditText = findViewById(R.id.edit_order)
        usernameEditText = findViewById(R.id.edit_username)
        passwordEditText = findViewById(R.id.edit_password)
        passwordConfirmEditText = findViewById(R.id.edit_password_confirm)
        registerBtn = findViewById(R.id.register_button)
        showPwdBtn = findViewById(R.id.show_pwd)
        hidePwdBtn = findViewById(R.id.hide_pwd)
        exitBtn = findViewById(R.id.exit)
        orderLayout = findViewById(R.id.order_layout)
        registerLayout = findViewById(R.id.register_layout)
        verifyOrderBtn = findViewById(R.id.verify_order_btn)
        goHelperBtn = findViewById(R.id.get_help)
    }

    private fun isSamePassword(pwd: String, pwd2: String): Boolean = pwd == pwd2

    /**
     * Accepts only digits with length exactly 6 or at least 12: "123456" and "123456789012" pass,
     * "12345678901" (11 digits) and "12345a" fail, and an empty string fails on length.
     */
    private fun judgeOrder(order: String): Boolean {
        if (order.length < 12 && order.length != 6) {
            return false
        }
        // matches() requires the whole string to fit, so the * here still rejects any non-digit
        // character.
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(order).matches()
    }

    /**
     * Inclusive range: 6 and 15 characters pass, 5 and 16 fail.
     */
    private fun judgePassword(password: String): Boolean =
        password.length in 6..15

    /**
     * Length 5 to 15, starting with a letter and then only letters, digits or underscores: "a_1bc"
     * passes, "1abcd" and "ab-cd" fail.
     */
    private fun judgeUsername(username: String): Boolean {
        if (username.length !in 5..15) {
            return false
        }
        // The ^ and $ anchors make find() behave as a full match here.
        val pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*\$")
        val matcher = pattern.matcher(username)
        return matcher.find()
    }

    /**
     * Checks username, password and confirmation in that order and shows only the first failure;
     * the repeat-tap guard comes after validation, so invalid input still gets a message while a
     * request is pending.
     */
    private fun register() {
        val username = usernameEditText.text.toString()
        val password = passwordEditText.text.toString()
        val confirm = passwordConfirmEditText.text.toString()
        if (!judgeUsername(username)) {
            toast("用户名需以字母开头,只能包含字母、数字及下划线,长度5位到15位")
            return
        }
        if (!judgePassword(password)) {
            toast("密码长度应在6位到15位之间")
            return
        }
        if (!isSamePassword(password, confirm)) {
            toast("两次输入的密码不匹配")
            return
        }

        if (!canRegister) {
            return
        }

        canRegister = false
        /* 向数据库发送注册请求 */

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_wait)
        val dialog = builder.create()
        dialog.show()

        // The register call also finishes before the timer starts; only the result is delayed by a
        // second.
        val success: Boolean = JDBCService.register(username, password, orderId)

        object : CountDownTimer(1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                if (success) {
                    // 注册成功，删除库存中的订单信息
                    JDBCService.delOrder(orderId)
                    toast("注册成功,可以登录咯")

                    // Saves the new credentials in the local row, and the login screen is opened
                    // next.
                    userInfo.userLoginName = username
                    userInfo.password = password
                    userInfoDao.update(userInfo)

                    startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
                    finish()
                } else {
                    toast("注册失败,可能是用户名重复了,请更改用户名或检查网络连接后重试")
                }
                // Reset on both outcomes, so after a failure the user can change the username and
                // try again.
                canRegister = true
            }
        }.start()

    }

    /**
     * Uses the long duration because several messages are full sentences of guidance.
     */
    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
