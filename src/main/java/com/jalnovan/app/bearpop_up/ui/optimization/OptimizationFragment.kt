/*
 * Shows a settings screen whose buttons open system pages for battery-optimization exemption,
 * background running, overlay and accessibility permissions, and one button that switches the app
 * to PureModeActivity. Battery state takes a loop: onResume asks PowerManager, writes the answer
 * into the view model, and the LiveData observer set up in onCreateView relabels and enables or
 * disables the battery button. initView caches views from the binding and must run before
 * bindEvents attaches listeners to them. The accessibility label is re-read from
 * MainApplication.DatabaseSetup.inAccessibility on every resume.
 */
package com.jalnovan.app.bearpop_up.ui.optimization

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.PureModeActivity
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.databinding.FragmentOptimizationBinding
import com.jalnovan.app.bearpop_up.tools.RunBackPermissionTool

class OptimizationFragment : Fragment() {
    private lateinit var optimizationViewModel: OptimizationViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span.
     */
    private var _binding: FragmentOptimizationBinding? = null

    /**
     * 电量优化
     */
    private lateinit var batteryOptimizeBtn : Button
    /**
     * runBack权限
     */
    private lateinit var runBackPermissionBtn : Button
    /**
     * 无界模式
     */
    private lateinit var pureModeBtn : LinearLayout
    /**
     * 辅助功能权限
     */
    private lateinit var goAccessibilityBtn : Button
    /**
     * 辅助功能权限状态显示
     */
    private lateinit var accessibilityStatus : TextView
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the options survive view recreation but not the fragment.
        optimizationViewModel =
            ViewModelProvider(this)[OptimizationViewModel::class.java]

        _binding = FragmentOptimizationBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // initView must come first because bindEvents reads the lateinit button fields it fills.
        initView()
        bindEvents()
        // Starts as exempt; onResume replaces this with the real PowerManager answer before the
        // user can act.
        optimizationViewModel.updateOption(OptimizationOptions.BATTERY_OPTIMIZED,true)

        // Tied to the view lifecycle; fires at once with the current value and again after every
        // updateOption call.
        optimizationViewModel.optionsLiveData.observe(viewLifecycleOwner){
            if (it.batteryOptimized) {
                // The observer runs on every resume, so the check keeps the mark from being
                // appended twice, e.g. "X√√".
                if (!batteryOptimizeBtn.text.toString().contains("√")) {
                    batteryOptimizeBtn.text = batteryOptimizeBtn.text.toString() + '√'
                }
                batteryOptimizeBtn.alpha = 0.6f
                batteryOptimizeBtn.isEnabled = false

            } else {
                // Strips any mark added earlier so the label returns to its plain text when the
                // exemption is revoked.
                var text = batteryOptimizeBtn.text.toString()
                if (text.contains("√"))
                    text = text.replace("√","")
                batteryOptimizeBtn.text = text
                batteryOptimizeBtn.alpha = 1f
                batteryOptimizeBtn.isEnabled = true
            }
        }
        return root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshBatteryOptimized()

        // The flag lives in shared application state, so it is read fresh each resume rather than
        // cached.
        if (MainApplication.DatabaseSetup.inAccessibility) {
            accessibilityStatus.text = "已开启"
            accessibilityStatus.setTextColor(Color.GREEN)
        }else {
            accessibilityStatus.text = "未开启"
            accessibilityStatus.setTextColor(Color.RED)
        }
    }

    private fun refreshBatteryOptimized() {
        val isOptimized = isIgnoringBatteryOptimizations()
        if (!isOptimized) {
            optimizationViewModel.updateOption(OptimizationOptions.BATTERY_OPTIMIZED,false)
        }else{
            optimizationViewModel.updateOption(OptimizationOptions.BATTERY_OPTIMIZED,true)
        }
    }

    private fun isIgnoringBatteryOptimizations():Boolean{
        // A missing PowerManager counts as not exempt, which leaves the button enabled.
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager?.isIgnoringBatteryOptimizations(requireActivity().packageName) ?: false
    }


    private fun initView(){
        batteryOptimizeBtn = binding.batteryOptimizeBtn

        runBackPermissionBtn = binding.runBackPermissionBtn

        pureModeBtn = binding.pureModeBtn

        goAccessibilityBtn = binding.goAccessibilityBtn

        accessibilityStatus = binding.accessibilityStatus
    }

    private fun bindEvents() {
        goAccessibilityBtn.setOnClickListener {
           try {
               openAccessibilitySettings()
           }catch (e : Exception){
               e.printStackTrace()
           }
        }
        batteryOptimizeBtn.setOnClickListener {
            requestIgnoreBatteryOptimizations()
        }

        runBackPermissionBtn.setOnClickListener {
            val tool = RunBackPermissionTool(requireActivity())
            // True leads only to a toast; false shows a non-cancelable tip dialog instead.
            if (tool.jumpToRunBackSetting()){
                Toast.makeText(requireActivity(),"请设置",Toast.LENGTH_SHORT).show()
            }else{
                val root = LayoutInflater.from(requireContext())
                    .inflate(R.layout.pop_up_runback_tip, null)
                val tip = AlertDialog.Builder(requireContext()).create()
                val okBtn = root.findViewById<TextView>(R.id.oops_tv)
                // The window content is replaced only after show(), so root stays the dialog's
                // layout instead of being overwritten when it is first shown.
                tip.show()
                tip.setCancelable(false)
                tip.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
                tip.window!!.setContentView(root)
                okBtn.setOnClickListener {
                    if (tip.isShowing) {
                        tip.dismiss()
                    }
                }
            }
        }

        pureModeBtn.setOnClickListener {
            // Receiver is unregistered before leaving this activity; failures such as an already
            // unregistered receiver are ignored.
            try { //先关闭蓝牙扫描
                unRegisterBluetoothReceiver()
            }catch (e : Exception){}
            val intent = Intent(requireActivity(),PureModeActivity::class.java)
            startActivity(intent)
            System.gc()
            // Finishing the host activity means Back from PureModeActivity does not return here.
            requireActivity().finish()
        }


    }

    private fun openAccessibilitySettings(){
        // Overlay permission comes first; only once granted does this button open accessibility
        // settings, so a new user may need two taps.
        val hasPermission = Settings.canDrawOverlays(requireContext())
        if (!hasPermission)
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName)))
        else {
            try {//辅助功能
                startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            } catch (e: Exception) {
                // Falls back to the general settings page; if that also fails, nothing happens.
                try {
                    Log.i("", "start ACTION_ACCESSIBILITY_SETTINGS fail: " + e.message)
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }catch (e:Exception){}
            }
        }
    }

    private fun unRegisterBluetoothReceiver(){
        // The holder is cleared after unregistering, so a repeat call is a no-op.
        if (MainApplication.DatabaseSetup.mBluetoothReceiver != null){
            requireActivity().unregisterReceiver(MainApplication.DatabaseSetup.mBluetoothReceiver!!.get())
            MainApplication.DatabaseSetup.mBluetoothReceiver = null
        }
    }

    /**
     * Suppresses the lint warning raised for the direct battery-exemption request intent.
     */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + requireActivity().packageName)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
