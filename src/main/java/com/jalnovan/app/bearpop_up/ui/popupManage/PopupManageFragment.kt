/*
 * Shows the stored popups as cards and lets the user add, edit, share, delete and import them.
 * onCreateView wires the buttons and the file picker and observes the view model's list, and
 * showPopups redraws the cards from it. Every database change here is followed by viewModel.update
 * with the full list, which triggers that redraw. onResume reloads the first user row, shows or
 * hides the login overlays, consumes an ACTION_VIEW intent as an import, and shows the guide until
 * the user acknowledges it. Logged out, the user can keep only the popup with id 0.
 */
package com.jalnovan.app.bearpop_up.ui.popupManage

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.PopupCustomizationActivity
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.databinding.FragmentPopUpManageBinding
import com.jalnovan.app.bearpop_up.databinding.FragmentPopUpManageItemBinding
import com.jalnovan.app.bearpop_up.databinding.PopUpManageTipBinding
import com.jalnovan.app.bearpop_up.tools.PopupStoreUtils
import java.io.File

class PopupManageFragment : Fragment() {
    private var _binding: FragmentPopUpManageBinding? = null
    private lateinit var viewModel: PopupManageViewModel
    private lateinit var userInfo: UserInfo
    private lateinit var importResult: ActivityResultLauncher<Array<String>>
    /**
     * Read through DatabaseSetup on each access; the !! assumes the database was set up before
     * this page is shown.
     */
    private val popupInfoDao get() = MainApplication.DatabaseSetup.popupInfoDao!!
    private val userInfoDao get() = MainApplication.DatabaseSetup.userInfoDao!!

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[PopupManageViewModel::class.java]
        _binding = FragmentPopUpManageBinding.inflate(inflater, container, false)
        // Registered here, before the fragment is started, as the activity result API requires. A
        // cancelled picker yields a null uri, which is ignored.
        importResult = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { importPopup(it) }
        }
        binding.popupAddBtn.setOnClickListener { addPopup() }
        // Any file type can be picked; a file that is not a popup package fails inside importPopup
        // and gets a toast.
        binding.popupImportBtn.setOnClickListener { importResult.launch(arrayOf("*/*")) }
        binding.guideBtn.setOnClickListener { showTip() }
        viewModel.popupCustomizeLiveData.observe(viewLifecycleOwner) { showPopups(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Re-reads the login and the stored popups, so edits, deletes and imports show; a .bpuz that
     * was opened with the app is imported here.
     */
    override fun onResume() {
        super.onResume()
        // Takes the first row of the user table, so at least one row must exist whenever this page
        // resumes.
        userInfo = userInfoDao.all[0]
        val logVisibility = if (isLogged(userInfo)) View.GONE else View.VISIBLE
        binding.logTip.visibility = logVisibility
        binding.logShadow.visibility = logVisibility
        val intent = requireActivity().intent
        // A .bpuz opened with the app arrives as the activity's ACTION_VIEW intent, carrying the
        // file's uri.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            val uri = intent.data!!
            // Consumed: neither this page nor MainActivity's import toast acts on it again.
            intent.action = null
            intent.data = null
            importPopup(uri)
        }
        viewModel.update(popupInfoDao.all)
        if (!userInfo.manageGuided) {
            showTip()
        }
    }

    private fun isLogged(userInfo: UserInfo): Boolean {
        // All four conditions must hold. A stored account whose logged flag is false still counts
        // as logged out.
        return userInfo.userId != null && userInfo.password != "" && userInfo.userLoginName != "" && userInfo.logged
    }

    private fun showPopups(popupInfos: List<PopupInfo>) {
        val target = binding.popUpCustomizeTarget
        // Cards are rebuilt from scratch on each update, so each card's listeners capture the
        // PopupInfo from the latest list.
        target.removeAllViews()
        for (popupInfo in popupInfos) {
            val item = FragmentPopUpManageItemBinding.inflate(layoutInflater, target, true)
            item.popupName.text = popupInfo.popupName
            item.bindDeviceName.text = if (popupInfo.bindDeviceName != "") {
                "已绑定: " + popupInfo.bindDeviceName
            } else {
                "暂未绑定设备"
            }
            // Logged out, only popup 0 pops up when its device connects.
            item.itemLogShadow.visibility =
                if (!isLogged(userInfo) && popupInfo.popupId != 0) View.VISIBLE else View.GONE
            item.popupEditBtn.setOnClickListener { openCustomization(popupInfo.popupId!!) }
            item.popupShareBtn.setOnClickListener {
                PopupStoreUtils(requireActivity()).exportPopupInfo(popupInfo, userInfo)
            }
            item.popupDeleteBtn.setOnClickListener {
                // The list is read again after the delete, and the observer redraws without the
                // removed card.
                popupInfoDao.delete(popupInfo)
                viewModel.update(popupInfoDao.all)
            }
        }
    }

    /**
     * Logged out, the one free popup has id 0; logged in, new popups are pro and take generated
     * ids.
     */
    private fun addPopup() {
        val logged = isLogged(userInfo)
        // Example: logged out with popup 0 already stored, the user gets a toast and nothing is
        // inserted. Logged out with no popup 0, a popup with id 0 is created.
        if (!logged && popupInfoDao.getInfoById(0) != null) {
            Toast.makeText(requireContext(), "未登录时仅可使用1个基础弹窗,登录后可添加更多弹窗", Toast.LENGTH_LONG).show()
            return
        }
        // A null popupId leaves the id to the database. A logged-out popup takes the fixed id 0,
        // and isPro records whether the user was logged in.
        val popupInfo = PopupInfo(
            popupId = if (logged) null else 0, popupName = "我的弹窗",
            bindDeviceName = "", bindDeviceAddress = "",
            textTitle = "长按以编辑", sizeTitle = 24f, colorTitle = Color.BLACK, actionTitle = "",
            textLeft = "< 区域2", sizeLeft = 16f, colorLeft = Color.BLACK, actionLeft = "",
            textRight = "区域3 >", sizeRight = 16f, colorRight = Color.BLACK, actionRight = "",
            colorBg = Color.WHITE, width = 0f, height = 0f, duration = 6,
            imagePath = "", imageWidth = 0, imageHeight = 0, firstEdit = true,
            direction = PopupDirection.BOTTOM, colorBattery = Color.BLACK, sizeBattery = 14f,
            isBatteryShow = false, cornerSize = 92f, isPro = logged,
        )
        popupInfoDao.insert(popupInfo)
        // lastInfo is read back to get the id the insert produced, because a logged-in popup had
        // none before it was inserted.
        openCustomization(popupInfoDao.lastInfo.popupId!!)
    }

    private fun openCustomization(popupId: Int) {
        val intent = Intent(requireContext(), PopupCustomizationActivity::class.java)
        intent.putExtra("popupId", popupId)
        startActivity(intent)
    }

    private fun importPopup(uri: Uri) {
        try {
            // The uri's content is first copied to a fixed cache file because the import reads
            // from a file path. Each import overwrites the previous copy.
            val zipFile = File(requireContext().cacheDir, "import.bpuz")
            requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                zipFile.outputStream().use { input.copyTo(it) }
            }
            PopupStoreUtils(requireActivity()).importPopupInfo(zipFile.absolutePath)
        } catch (e: Exception) {
            // Any failure ends in the same toast, including a null stream or a file that is not a
            // popup package. The list below is refreshed whether the import worked or not.
            e.printStackTrace()
            Toast.makeText(requireContext(), "导入失败,请确认文件是分享的弹窗文件(.bpuz)", Toast.LENGTH_LONG).show()
        }
        viewModel.update(popupInfoDao.all)
    }

    private fun showTip() {
        val tipBinding = PopUpManageTipBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.show()
        // Not cancelable, so the button is the only way out, and that button is also what records
        // that the guide was seen.
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
        alertDialog.window!!.setContentView(tipBinding.root)
        tipBinding.iKnow.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            // Saving manageGuided stops onResume from opening the guide again; the guide button
            // still opens it on demand.
            userInfo.manageGuided = true
            userInfoDao.update(userInfo)
        }
    }
}
