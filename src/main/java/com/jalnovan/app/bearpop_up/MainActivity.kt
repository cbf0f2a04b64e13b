/*
 * Main screen that hosts a navigation drawer, shows the stored user's login state in the drawer
 * header, starts a background service and listens for Bluetooth broadcasts. onCreate makes sure
 * one UserInfo row exists, binds the header views, wires the navigation and registers a
 * BluetoothReceiver. onResume reads that first row again to switch the header between its
 * logged-in and logged-out forms. The receiver and this activity are kept as weak references in
 * MainApplication.DatabaseSetup, and onDestroy unregisters the receiver and drops the view
 * references. The back key moves the task to the background instead of finishing it.
 */
package com.jalnovan.app.bearpop_up

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.jalnovan.app.bearpop_up.bluetooth.BluetoothReceiver
import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import com.jalnovan.app.bearpop_up.databinding.ActivityMainBinding
import com.jalnovan.app.bearpop_up.service.AppService
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity() {

    private var appBarConfiguration:AppBarConfiguration?=null
    private lateinit var drawerLayout: DrawerLayout
    private var bearId: TextView?=null
    private var logoutBtn: LinearLayout?=null
    private var userInfo:UserInfo?=null
    private var userInfoDao:UserInfoDao?=null
    private var navController: NavController?=null
    private var proTip:TextView?=null
    private var binding:ActivityMainBinding?=null
    private var loginBtn: LinearLayout?=null;

    private fun bindEvent(){
        logoutBtn!!.setOnClickListener(NavLogoutClickListener(this))
        loginBtn!!.setOnClickListener(NavLoginClickListener(this))
    }

    fun openHelp(view: View?) {
        startActivity(
            Intent(this, HelpActivity::class.java)
        )
    }

    fun openLogin(view: View?) {
        startActivity(
            Intent(
                this,
                LoginActivity::class.java
            )
        )
    }

    /**
     * The header is refreshed before LogoutActivity starts, so it matches the stored row at that
     * moment.
     */
    fun openLogout(view: View?) {
        refreshLogState(this)
        startActivity(
            Intent(
                this,
                LogoutActivity::class.java
            )
        )
    }

    /**
     * Only the first row from getAll() is used. onCreate inserts a default row into an empty
     * table, so index 0 exists when onResume calls this. The header views must already be bound by
     * onCreate, or the !! accesses throw.
     */
    private fun refreshLogState(mainActivity: MainActivity){
        var userInfoDao = MainApplication.DatabaseSetup.userInfoDao

        var new=userInfoDao!!.getAll()[0]
        Log.e("最新用户", new.toString())
        mainActivity.userInfo=new
        // A logged-in row hides the login button and shows the logout button, the "all PRO
        // features" tip and the user ID, so userId 42 gives "ID:42". Otherwise the login button
        // shows with the "some Pro features unavailable" tip and a "not logged in" label.
        if(mainActivity.userInfo!!.logged){
            mainActivity.loginBtn!!.visibility=View.GONE
            mainActivity.logoutBtn!!.visibility=View.VISIBLE
            mainActivity.proTip!!.text="\"正在享受所有PRO功能\""
            mainActivity.bearId!!.text= "ID:" + mainActivity.userInfo!!.userId.toString()
        }else{
            mainActivity.loginBtn!!.visibility=View.VISIBLE
            mainActivity.logoutBtn!!.visibility=View.GONE
            mainActivity.proTip!!.text="\"部分Pro功能无法使用\""
            mainActivity.bearId!!.text="未登录"
        }
    }

    /**
     * Any receiver left in DatabaseSetup is unregistered first, so a recreated activity does not
     * stack a second registration. If that fails, the error is only printed and registration still
     * goes on.
     */
    private fun registerBluetoothReceiver(){
        try{
        unRegisterBluetoothReceiver()
        }catch (e:Exception){
            e.printStackTrace()
        }
        MainApplication.DatabaseSetup.mActivity = WeakReference(this)
        var intentFilter=IntentFilter()
        // The receiver gets adapter on/off changes plus ACL connect and disconnect events for any
        // device.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        var bluetoothReceiver=BluetoothReceiver()
        registerReceiver(bluetoothReceiver,intentFilter)
        MainApplication.DatabaseSetup.mBluetoothReceiver = WeakReference(bluetoothReceiver)
    }

    /**
     * The stored reference is cleared only after unregisterReceiver returns. Both callers wrap
     * this in try/catch, so an exception here is printed and leaves the field set.
     */
    private fun unRegisterBluetoothReceiver(){
        var bluetoothReceiver=MainApplication.DatabaseSetup.mBluetoothReceiver
        if(MainApplication.DatabaseSetup.mBluetoothReceiver!=null) {
            unregisterReceiver(bluetoothReceiver!!.get())
            MainApplication.DatabaseSetup.mBluetoothReceiver = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        try {
            val mIntent = Intent(this, AppService::class.java)
            // API 26 and later use startForegroundService to launch AppService, and older versions
            // use a plain startService. A failure to start is printed and the rest of setup goes
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mIntent)
            } else {
                startService(mIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setSupportActionBar(binding!!.appBarMain.toolbar)
        userInfoDao=MainApplication.DatabaseSetup.userInfoDao!!
        // A fresh database is seeded with one default row, so the getAll()[0] reads here and in
        // refreshLogState find a row.
        if(userInfoDao!!.getAll().isEmpty()) {
            userInfoDao!!.insert(
                UserInfo(null, null, "", "", null, null,
                    false,false,false,0)
            )
        }
        userInfo=userInfoDao!!.getAll()[0]

        binding!!.appBarMain.fab.setOnClickListener(HelpFabClickListener(this))
        drawerLayout = binding!!.drawerLayout

        val navView: NavigationView = binding!!.navView
        navController = findNavController(R.id.nav_host_fragment_content_main)
//        Set view things
        val navHeader=navView.getHeaderView(0)
        loginBtn=navHeader.findViewById(R.id.nav_login_btn)
        logoutBtn=navHeader.findViewById(R.id.nav_logout_btn)
        proTip=navHeader.findViewById(R.id.pro_tip)
        bearId=navHeader.findViewById(R.id.bear_id_tv)

        bindEvent()

        // These five destinations count as top level, so they show no up arrow. The fallback
        // listener runs when navigateUp cannot pop the back stack.
        appBarConfiguration= AppBarConfiguration.Builder(
            R.id.nav_permission,
            R.id.nav_optimization,
            R.id.nav_pop_up_customize,
            R.id.nav_donate,
            R.id.nav_post
        ).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener(NavigateUpFallback::invoke).build()
        // The action bar is first set up without the drawer layout, so top-level screens show no
        // drawer toggle until setNav applies the full configuration.
        setupActionBarWithNavController(navController!!,AppBarConfiguration.Builder(appBarConfiguration!!.topLevelDestinations).build())
        navView.setupWithNavController(navController!!)
        try{
            registerBluetoothReceiver()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onDestroy() {
        // The receiver is unregistered while this context is still valid, before the fields are
        // cleared.
        try{
            unRegisterBluetoothReceiver()
        }catch (e:Exception){
            e.printStackTrace()
        }
        appBarConfiguration=null
        bearId=null
        logoutBtn=null
        userInfo=null
        userInfoDao=null
        proTip=null
        loginBtn=null
        System.gc()
        binding=null
        super.onDestroy()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // moveTaskToBack keeps the activity alive. Returning true consumes the key, so
                // super never finishes the activity.
                moveTaskToBack(true)
                return true;
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The action comes from the intent that launched the activity. A view intent (an import)
        // only shows a toast pointing to the pop-up customize/management page.
        var action=intent?.action
        refreshLogState(this)
        System.gc()
        if(action != null){
            when(action){
                Intent.ACTION_VIEW -> {
                    Toast.makeText(this, "导入处理中,请在'弹窗定制/管理'页面中查看结果!",Toast.LENGTH_SHORT).show()
                    action=null
                }
                else->{ action=null }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController=findNavController(R.id.nav_host_fragment_content_main)
        // navigateUp uses the configuration that includes the drawer layout, so on a top-level
        // screen it opens the drawer. When nothing is handled, the superclass result is returned.
        return if(navController.navigateUp(appBarConfiguration!!)){
            true
        }else{
            super.onSupportNavigateUp()
        }
    }

    /**
     * navController and appBarConfiguration are assigned in onCreate, so this must not be called
     * before then.
     */
    fun setNav(got:Boolean){
        setupActionBarWithNavController(navController!!,AppBarConfiguration.Builder(appBarConfiguration!!.topLevelDestinations).build())
        // Calling first without and then with drawerLayout rebinds the action bar so the drawer
        // toggle shows; got also opens the drawer.
        setupActionBarWithNavController(navController!!,appBarConfiguration!!)
        if(got){
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
