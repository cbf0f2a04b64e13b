/*
 * Runs the login screen. onCreate wires each button to a listener object, which calls back into
 * the activity or its companion handlers, and fills the form from the user_info row. A login click
 * queries the account service, records the result in that row and hands the outcome to a timer
 * while a wait dialog shows. Username recovery follows the same pattern through queryUsername and
 * its own flag. userInfo and userInfoDao must be set in onCreate before any click uses them.
 */
package com.jalnovan.app.bearpop_up

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jalnovan.app.bearpop_up.bean.jdbc.LoginStatus
import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import com.jalnovan.app.bearpop_up.tools.JDBCService

class LoginActivity : AppCompatActivity() {
    lateinit var usernameEditText: EditText
    lateinit var passwordEditText: EditText
    lateinit var showPwdBtn: ImageView
    lateinit var hidePwdBtn: ImageView

    lateinit var userInfo: UserInfo
    lateinit var userInfoDao: UserInfoDao
    /**
     * Guards against a second login: while false, onLoginButtonClicked returns at once. Within
     * this class it only goes from true to false, when a query starts.
     */
    var canLog = true
    /**
     * The same guard for queryUsername in the recovery dialog.
     */
    var canGetUsername = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        usernameEditText = findViewById(R.id.login_username)
        passwordEditText = findViewById(R.id.login_password)
        showPwdBtn = findViewById(R.id.show_pwd)
        hidePwdBtn = findViewById(R.id.hide_pwd)

        findViewById<View>(R.id.login_button).setOnClickListener(LoginButtonClickListener(this))
        findViewById<View>(R.id.register_button).setOnClickListener(RegisterButtonClickListener(this))
        findViewById<View>(R.id.find_username).setOnClickListener(FindUsernameClickListener(this))
        showPwdBtn.setOnClickListener(ShowPasswordClickListener(this))
        hidePwdBtn.setOnClickListener(HidePasswordClickListener(this))
        findViewById<View>(R.id.get_help).setOnClickListener(GetHelpClickListener(this))
        findViewById<View>(R.id.order_help).setOnClickListener(OrderHelpClickListener(this))
        findViewById<View>(R.id.exit).setOnClickListener(ExitClickListener(this))
        findViewById<View>(R.id.back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.go_register).setOnClickListener(GoRegisterClickListener(this))

        userInfoDao = MainApplication.DatabaseSetup.userInfoDao!!
        // Takes the first row of user_info as the app's user; an empty table makes this index
        // throw, so a row must exist before this screen opens.
        userInfo = userInfoDao.all[0]
        loadText()
    }

    /**
     * Fills the form with the stored login name and password.
     */
    fun loadText() {
        usernameEditText.setText(userInfo.userLoginName)
        passwordEditText.setText(userInfo.password)
    }

    // 登录
    fun onLoginButtonClicked(view: View?) {
        if (!canLog) {
            return
        }
        val username = usernameEditText.text.toString()
        val password = passwordEditText.text.toString()
        // Both fields are checked before canLog changes, so an empty field only shows a toast and
        // leaves the screen ready for another try.
        if (username == "" || password == "") {
            toast("用户名和密码不能为空")
            return
        }
        canLog = false
        val dialog = waitDialog()
        val user = JDBCService.login(username, password)
        // The when has no else and covers each LoginStatus case, so adding an enum value stops
        // this from compiling until it gets a tip.
        val tip = when (user.loginStatus) {
            LoginStatus.SUCCESSFUL -> "登录成功,已解锁全部PRO功能"
            LoginStatus.FAILED -> "登录失败,用户名或密码错误,或网络连接失败"
            LoginStatus.EXCEEDED_MAX -> "登录失败,该账号登录的设备数已达上限,请先在其他设备上退出登录"
            LoginStatus.FAILED_SET_STATUS -> "登录失败,登录状态更新失败,请重试"
        }
        // The status is saved on every outcome, but the account fields and logged flag are copied
        // only on SUCCESSFUL. For example, FAILED changes only login_status and keeps the previous
        // name, password and logged state.
        userInfo.loginStatus = user.loginStatus
        if (user.loginStatus == LoginStatus.SUCCESSFUL) {
            userInfo.userId = user.id
            // On success the server's username and password must be non-null, or these !! throw
            // before the row is written.
            userInfo.userLoginName = user.username!!
            userInfo.password = user.password!!
            userInfo.logDevice = user.logDevice
            userInfo.logged = true
        }
        userInfoDao.update(userInfo)
        LoginCountDownTimer(this, dialog, tip).start()
        if (user.loginStatus == LoginStatus.SUCCESSFUL) {
            // Back to the main window once the timer has shown the result.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1200)
        }
    }

    // 注册
    fun onRegisterButtonClicked(view: View?) {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    /**
     * Uses the framework AlertDialog, not the appcompat one the recovery dialog uses. It can't be
     * cancelled by back or an outside touch, so it stays until code dismisses it through the
     * returned handle.
     */
    fun waitDialog(): android.app.AlertDialog {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_wait)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * The extra is added only for a non-null name; HelpActivity reads a missing extra as null and
     * shows its general page.
     */
    fun help(helperName: String?) {
        val intent = Intent(this, HelpActivity::class.java)
        if (helperName != null) {
            intent.putExtra("helperName", helperName)
        }
        startActivity(intent)
    }

    /**
     * Handlers that the listener classes call with the activity as an argument, so each listener
     * needs only its stored reference.
     */
    companion object {
        // 关闭找回用户名弹窗
        fun closeUsernameDialog(dialog: AlertDialog, view: View?) {
            // The isShowing check makes a repeated close click do nothing.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // 打开找回用户名弹窗
        fun openUsernameDialog(activity: LoginActivity, view: View?) {
            // Each call inflates a fresh layout and dialog, and the listeners below point at that
            // dialog's own views.
            val root = LayoutInflater.from(activity).inflate(R.layout.pop_up_get_username, null)
            val dialog = AlertDialog.Builder(activity).setView(root).create()
            dialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
            root.findViewById<View>(R.id.close_btn).setOnClickListener(CloseUsernameDialogClickListener(dialog))
            root.findViewById<View>(R.id.get_username).setOnClickListener(
                GetUsernameClickListener(
                    activity, root.findViewById(R.id.order_edit), root.findViewById(R.id.result_text)
                )
            )
            root.findViewById<View>(R.id.oops_tv).setOnClickListener(DialogOrderHelpClickListener(activity))
            dialog.show()
        }

        // 显示密码
        fun showPassword(activity: LoginActivity, view: View?) {
            // Exactly one of the two toggle buttons is visible at a time: this swaps in the hide
            // button, and hidePassword swaps back.
            activity.passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            activity.showPwdBtn.visibility = View.GONE
            activity.hidePwdBtn.visibility = View.VISIBLE
        }

        // 按订单号查询用户名
        fun queryUsername(activity: LoginActivity, text: EditText, textView: TextView, view: View?) {
            if (!activity.canGetUsername) {
                return
            }
            val order = text.text.toString()
            // An empty order number returns before the flag changes, so the user can retry.
            if (order == "") {
                activity.toast("请输入订单号")
                return
            }
            activity.canGetUsername = false
            val dialog = activity.waitDialog()
            val username = JDBCService.getUsernameByOrder(order)
            UsernameCountDownTimer(dialog, textView, username, activity).start()
        }

        // 隐藏密码
        fun hidePassword(activity: LoginActivity, view: View?) {
            activity.passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            activity.showPwdBtn.visibility = View.VISIBLE
            activity.hidePwdBtn.visibility = View.GONE
        }

        // 获取帮助
        fun getHelp(activity: LoginActivity, view: View?) {
            activity.help(null)
        }

        // 订单号帮助
        fun orderHelp(activity: LoginActivity, view: View?) {
            activity.help("order")
        }

        // 退出
        fun exit(activity: LoginActivity, view: View?) {
            activity.finish()
        }

        // 返回
        fun back(activity: LoginActivity, view: View?) {
            activity.finish()
        }

        // 去注册
        fun goRegister(activity: LoginActivity, view: View?) {
            // The same path as the register button: it opens RegisterActivity.
            activity.onRegisterButtonClicked(view)
        }

        // 找回用户名弹窗中的订单号帮助
        fun dialogOrderHelp(activity: LoginActivity, view: View?) {
            activity.help("order")
        }
    }
}
