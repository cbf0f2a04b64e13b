/*
 * Shows the donation screen and routes its buttons to registration, help pages or the Alipay and
 * WeChat donation flows. onCreateView inflates the view binding, then initViews copies the views
 * into lateinit fields, and then bindEvents attaches the click listeners, so these steps must run
 * in that order. Both donation flows load a raw-resource QR image through ImageTool and save it to
 * the system gallery before or after handing off to the payment app. The binding is cleared in
 * onDestroyView, so it is valid only between the two callbacks.
 */
package com.jalnovan.app.bearpop_up.ui.donate

import android.content.Intent
import android.didikee.donate.AlipayDonate
import android.didikee.donate.WeiXinDonate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jalnovan.app.bearpop_up.HelpActivity
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.RegisterActivity
import com.jalnovan.app.bearpop_up.databinding.FragmentDonateBinding
import com.jalnovan.app.bearpop_up.tools.BluetoothUtils
import com.jalnovan.app.bearpop_up.tools.ImageTool

class DonateFragment : Fragment() {

    private lateinit var viewModel: DonateViewModel

    private var _binding: FragmentDonateBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Reads the lateinit button fields, so calling it before initViews throws
     * UninitializedPropertyAccessException.
     */
    private fun bindEvents() {
        goRegisterBtn.setOnClickListener {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }
        // Both help buttons start HelpActivity and differ only in the "helperName" extra they
        // pass.
        qrcodeHelperBtn.setOnClickListener {
            val intent = Intent(requireActivity(), HelpActivity::class.java)
            intent.putExtra("helperName", "qrcode")
            startActivity(intent)
        }

        contactQQBtn.setOnClickListener {
            val intent = Intent(requireContext(), HelpActivity::class.java)
            intent.putExtra("helperName", "order")
            startActivity(intent)
        }

        goAlipayBtn.setOnClickListener {
            donateAlipay()
        }
        goWechatBtn.setOnClickListener {
            donateWeixin()
        }
    }

    private fun donateAlipay() {

        // Any exception in the image copy or the client launch lands in the catch, including a
        // null bitmap failing the !! below, and it shows the same toast as the not-installed
        // branch.
        try {
            val tool = ImageTool()
            val uriAlipay = tool.getImageUriFromRes(requireContext(), R.raw.alipay)

            val bitmap = tool.getBitmapFromUri(requireActivity(), uriAlipay)
            // The image is saved before the client check, so it reaches the gallery even when
            // Alipay is not installed.
            tool.saveBitmapToSysGallery(requireActivity(), bitmap!!)

            if (AlipayDonate.hasInstalledAlipayClient(requireContext())) {
                AlipayDonate.startAlipayClient(
                    requireActivity(),
                    "YOUR_ALIPAY_PAYEE_CODE"
                )
            } else {
                Toast.makeText(requireContext(), "好像没有安装支付宝", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "好像没有安装支付宝", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Unlike donateAlipay, nothing here is caught, so a null bitmap makes the !! below throw out
     * of the click listener.
     */
    private fun donateWeixin() {
        val tool = ImageTool()

        val imgPath =
            requireActivity().applicationContext.filesDir.absolutePath + "/BearDonate/bear_weixin.png"

        val uriWechat = tool.getImageUriFromRes(requireContext(), R.raw.wechat)

        // WeiXinDonate is called with a path under filesDir before the resource image is saved to
        // the gallery, and the toast follows both steps.
        WeiXinDonate.donateViaWeiXin(requireActivity(), imgPath)

        val bitmap = tool.getBitmapFromUri(requireActivity(), uriWechat)
        tool.saveBitmapToSysGallery(requireActivity(), bitmap!!)

        Toast.makeText(requireContext(), "已保存收款二维码至相册,请打开微信扫描", Toast.LENGTH_SHORT)
            .show()

    }

    /**
     * Must run after _binding is set in onCreateView, because the binding getter throws while it
     * is null.
     */
    private fun initViews() {
        contactQQBtn = binding.contactQqBtn
        goAlipayBtn = binding.goAlipay
        goWechatBtn = binding.goWechat
        qrcodeHelperBtn = binding.qrcodeHelperBtn
        goRegisterBtn = binding.goRegisterBtn
    }

    private lateinit var contactQQBtn: Button
    private lateinit var goAlipayBtn: LinearLayout
    private lateinit var goWechatBtn: LinearLayout
    private lateinit var getBatteryBtn: Button
    private lateinit var qrcodeHelperBtn: LinearLayout
    private lateinit var goRegisterBtn: LinearLayout

    /**
     * Builds a dismissible dialog that shows the Bluetooth device battery as a percentage, for
     * example "80%" if BluetoothUtils reports 80.
     */
    private fun showBattery() {
        val batteryLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.pop_up_donate_battery, null)
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        val confirmBtn = batteryLayout.findViewById<CardView>(R.id.i_know)
        val batteryText = batteryLayout.findViewById<TextView>(R.id.battery_text)
        batteryText.setText("${BluetoothUtils.getBluetoothDeviceBattery()}%")
        alertDialog.show()
        alertDialog.setCancelable(true)
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
        // The custom layout is set on the dialog window after show(); the confirm card only
        // dismisses the dialog when it is still showing.
        alertDialog.window!!.setContentView(batteryLayout)
        //绑定事件
        confirmBtn.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this).get(DonateViewModel::class.java)

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentDonateBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initViews()
        bindEvents()


        return root

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here; the lateinit view fields keep the old views until
        // initViews runs again.
        _binding = null
    }

}
