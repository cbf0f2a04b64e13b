/*
 * Edits one stored popup record loaded by id and shows the result in an in-page preview. onAttach
 * loads the PopupInfo and the user row from the DAOs, and onCreateView builds the views, binds
 * listeners and registers the image picker. From then on, every editing path changes the shared
 * popupInfo and calls refreshPopupInfo, which pushes it into the view model; the LiveData observer
 * then redraws the preview and every form control from it. While a seek bar is being dragged, a
 * live dialog from PopupService shows the current values. Saving reads the form fields back into
 * popupInfo, stores the chosen image, updates the DAO and shows the popup.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.azeesoft.lib.colorpicker.ColorPickerDialog
import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.PopupCustomizationActivity
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.bean.PopupDirection
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.data.PopupInfoDao
import com.jalnovan.app.bearpop_up.data.UserInfo
import com.jalnovan.app.bearpop_up.data.UserInfoDao
import com.jalnovan.app.bearpop_up.databinding.FragmentPopUpCustomizationBinding
import com.jalnovan.app.bearpop_up.service.PopupService
import com.jalnovan.app.bearpop_up.tools.ImageTool
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.cache.BitmapPool
import me.panpf.sketch.cache.BitmapPoolUtils

/**
 * popupInfo, imageScale, imageBitmap, tempUri and deviceHashMap are shared by many listeners. They
 * are changed by events and read back by saveAndPreview and by the LiveData observer.
 */
class PopupCustomizationFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding before that throws through the !! in its getter.
     */
    private var _binding: FragmentPopUpCustomizationBinding? = null
    private lateinit var customizationLayout: LinearLayout
    private lateinit var deviceRefreshBtn: ImageView
    private lateinit var deviceSpinner: Spinner
    private lateinit var refreshAnim: Animation
    private lateinit var popupName: EditText
    private lateinit var popupNameTrigger: LinearLayout
    private lateinit var bindDeviceNameTextView: TextView
    /**
     * Spinner entries: a fixed placeholder at index 0, then the bonded device names. It is only
     * built when deviceHashMap is non-empty, so otherwise it stays uninitialised.
     */
    private lateinit var deviceNameList: ArrayList<String>
    private lateinit var popupTitle: TextView
    /**
     * Maps a bonded device name to its address. It is null when the Bluetooth permission still has
     * to be requested, and empty when nothing is bonded. Devices with the same name share one key,
     * so only the address put last is kept.
     */
    private var deviceHashMap: HashMap<String, String>? = null
    // Registered once while the fragment is created; getDevicesHashMap launches it again on refresh.
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
        Log.e("aa", it.toString())
    }
    private lateinit var leftText: TextView
    private lateinit var rightText: TextView
    lateinit var image: SketchImageView
    private lateinit var imageSizeSeekBar: SeekBar
    private lateinit var bgColorSelector: LinearLayout
    private lateinit var durationEditText: EditText
    private lateinit var popupWidthSeekBar: SeekBar
    private lateinit var proArea1: LinearLayout
    private lateinit var proArea2: LinearLayout
    private lateinit var logTip: TextView
    private lateinit var popupHeightSeekBar: SeekBar
    private lateinit var saveAndPreviewBtn: Button
    /**
     * Height-to-width ratio used when sizing the preview image: 0.6 for the pro default GIF, 1.0
     * for the default still image, and the picked bitmap's own ratio after a pick.
     */
    private var imageScale: Double = 1.0
    /**
     * The save click is ignored while this is false. It is set back to true at the end of the same
     * click handler, before any choice is made in the repeat-device dialog.
     */
    private var canSave: Boolean = true
    private lateinit var previewArea: FrameLayout
    private lateinit var resetTextBtn: Button

    //宽度像素,高度像素
    private var screenWidth: Int = 0
    /**
     * Both are filled from display metrics in onCreateView; the percentage seek bars are converted
     * against these pixel sizes.
     */
    private var screenHeight: Int = 0

    //需要初始化
    lateinit var popupInfo: PopupInfo
    private lateinit var userInfo: UserInfo

    /**
     * Last URI returned by the document picker; for pro popups saveAndPreview stores it as a GIF.
     */
    private var tempUri: Uri? = null
    /**
     * The picked bitmap, or the bitmap last decoded by the observer for non-pro popups; it is
     * released in onDestroy.
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Layout params of the preview image, captured in onCreateView before initPopup resizes them.
     */
    private lateinit var imageLp: ViewGroup.LayoutParams
    /**
     * Labels of launcher activities, sorted in onCreateView; this is the data source of the app
     * spinner in the text edit dialog.
     */
    lateinit var appLabelList: ArrayList<String>
    private lateinit var cornerSizeSeekBar: SeekBar
    private lateinit var directionRadioGroup: RadioGroup
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var showPositionSeekBar: SeekBar
    private lateinit var loopTimeEditText: EditText
    private lateinit var loopTimeForeverCheckBox: CheckBox
    private lateinit var imageSpeedEditText: EditText
    private lateinit var imageSpeedRecoverCheckBox: CheckBox
    /**
     * The most recent text edit dialog; each long press replaces it, and its discard and complete
     * handlers dismiss whichever dialog this field holds.
     */
    private lateinit var textEditDialog: AlertDialog
    private lateinit var batteryShowSwitch: SwitchCompat
    private lateinit var batteryTextSizeSeekBar: SeekBar
    private lateinit var batteryColorSelector: LinearLayout
    private lateinit var openGalleryResult: ActivityResultLauncher<Array<String>>
    private lateinit var bitmapPool: BitmapPool
    /**
     * Its background is cast to GradientDrawable by the size listener to apply the corner radius.
     */
    private lateinit var popupBaseLayout: FrameLayout
    private lateinit var imageTool: ImageTool
    private lateinit var guideBtn: ImageView

    /**
     * Both DAOs come from MainApplication in onAttach, and popupId comes from the host activity.
     */
    private var popupInfoDao: PopupInfoDao? = null
    private var userInfoDao: UserInfoDao? = null
    private var popupId:Int = 0
    private lateinit var viewModel: PopupCustomizationViewModel

    private val binding get() = _binding!!


    /**
     * Runs only on the first edit. It picks and stores a default image according to the pro flag,
     * then derives default sizes from the screen width. Example with screenWidth 1080: popup width
     * 972, height 923.4, image width 540, and image height 540 for a non-pro popup or 324 for a
     * pro popup.
     */
    private fun initPopup(){
        if(popupInfo.isPro==true){
            // The pro preview image becomes 70% of the screen width, with a height of 60% of that:
            // 1080 gives 756 by 453.
            imageLp.width = (screenWidth*0.7).toInt()
            imageLp.height = (imageLp.width*0.6).toInt()
            image.layoutParams = imageLp
            image.options.setDecodeGifImage(true)
            image.displayResourceImage(R.drawable.gif_example)
            val tempUri =  imageTool.getImageUriFromRes(requireContext(), R.drawable.gif_example)
            // Uses the same false flag as the getImagePath call below; the picker callback uses
            // true.
            imageTool.saveGIF(requireActivity(),tempUri!!,this.popupInfo.popupId.toString(),false)
            imageScale = 0.6
        }else{
            val tempUri = imageTool.getImageUriFromRes(requireContext(), R.drawable.custom)
            val bitmap = imageTool.getBitmapFromUri(requireActivity(),tempUri!!)
            // Also passes false, matching the flag given to getImagePath below.
            imageTool.saveImageToGallery(requireActivity(),bitmap!!,false)
            imageScale = 1.0
        }
        this.popupInfo.width = (screenWidth*0.9).toFloat()
        this.popupInfo.height = (this.popupInfo.width*0.95).toFloat()
        this.popupInfo.imageWidth = (screenWidth*0.5).toInt()
        this.popupInfo.imageHeight = (screenWidth*0.5*imageScale).toInt()
        this.popupInfo.imagePath = imageTool.getImagePath(requireContext(),this.popupInfo.popupId.toString(),false)
        // Pushes the defaults through the view model so the observer draws them.
        refreshPopupInfo(this.popupInfo)
    }

    /**
     * Caches the binding's views in fields. It must run before bindEvents, which attaches
     * listeners to these fields.
     */
    private fun initViews(){
        customizationLayout = binding.customizationLayout
        proArea1 = binding.proArea1
        proArea2 = binding.proArea2
        logTip = binding.logTip
        popupName = binding.popupName
        popupNameTrigger = binding.popupNameTrigger
        bindDeviceNameTextView = binding.bindDeviceName
        deviceSpinner = binding.deviceSpinner
        deviceRefreshBtn = binding.deviceRefreshBtn
        refreshAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.refresh_rotate)
        resetTextBtn = binding.resetTextBtn

        previewArea = binding.previewArea
        popupTitle = binding.title
        leftText = binding.leftText
        rightText = binding.rightText
        image = binding.image
        imageSizeSeekBar = binding.imageSizeSeekbar
        bgColorSelector = binding.bgColorSelector
        popupWidthSeekBar = binding.popupWidthSeekbar
        popupHeightSeekBar = binding.popupHeightSeekbar
        durationEditText = binding.durationEditText
        saveAndPreviewBtn = binding.saveAndPreviewBtn
        cornerSizeSeekBar = binding.cornerSizeSeekbar
        directionRadioGroup = binding.directionRadioGroup
        showPositionSeekBar = binding.showPositionSeekbar
        loopTimeEditText = binding.loopTimeEditText
        loopTimeForeverCheckBox = binding.loopTimeForeverCheckbox
        imageSpeedEditText = binding.imageSpeedEditText
        imageSpeedRecoverCheckBox = binding.imageSpeedRecoverCheckbox
        batteryShowSwitch = binding.batteryShowSwitch
        batteryTextSizeSeekBar = binding.batteryFontSizeSeekbar
        batteryColorSelector = binding.batteryColorSelector
        guideBtn = binding.guideBtn

        guideBtn.setOnClickListener {
            showTip()
        }
    }

    /**
     * Returns true only when userId is non-null, the password and login name are non-empty, and
     * the logged flag is set. If any check fails it returns false.
     */
    private fun isLogged(userInfo: UserInfo):Boolean{
        if(userInfo.userId!=null&&userInfo.password!=""&&userInfo.userLoginName!=""&&userInfo.logged) return true
        return false
    }

    /**
     * coerceIn returns the number unchanged only when it lies in the inclusive range. For example,
     * 999 passes, while 1000 is coerced to 999 and fails.
     */
    private fun isNumberInRange(number: Int, min: Int, max: Int): Boolean {
        return number.coerceIn(min, max) == number
    }

    /**
     * Called on every resume. It replaces userInfo with the first user row; all[0] needs at least
     * one row. A logged-in user gets the pro areas at full opacity with their controls enabled.
     * Otherwise the pro areas are dimmed to half opacity, disabled, and a hint is shown.
     */
    private fun judgeLogState() {
        val userInfoDao = MainApplication.DatabaseSetup.userInfoDao!!
        this.userInfo = userInfoDao.all[0]
        if(isLogged(this.userInfo)){
            logTip.visibility = View.GONE
            proArea1.alpha = 1.0f
            proArea2.alpha = 1.0f
            setEnable(true)
        } else {
            logTip.visibility = View.VISIBLE
            proArea1.alpha = 0.5f
            proArea2.alpha = 0.5f
            setEnable(false)
        }
    }

    /**
     * Runs in onAttach, so popupInfo exists before onCreateView and bindEvents read it.
     */
    private fun loadData(){
        this.popupInfo = popupInfoDao!!.getInfoById(popupId)
        this.userInfo = userInfoDao!!.all[0]
    }

    private fun bindEvents(){
        // A tap on the background hides the soft keyboard and clears focus from the four text
        // inputs.
        customizationLayout.setOnClickListener {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(customizationLayout.windowToken, 0)
            popupName.clearFocus()
            durationEditText.clearFocus()
            imageSpeedEditText.clearFocus()
            loopTimeEditText.clearFocus()
        }
        popupNameTrigger.setOnClickListener {
            popupName.requestFocus()
        }
        // Re-reads the bonded devices. When the result is null (a permission request was launched)
        // or empty, the spinner keeps its previous adapter. Otherwise it is rebuilt and reselects
        // the saved bound name.
        deviceRefreshBtn.setOnClickListener {
            deviceRefreshBtn.startAnimation(refreshAnim)
            deviceHashMap = getDevicesHashMap()
            if (deviceHashMap != null && deviceHashMap!!.isNotEmpty()) {
                deviceNameList = getDevicesNameList()
                setDeviceSpinnerAdapter()
                setSpinnerDefaultValue(deviceSpinner, this.popupInfo.bindDeviceName)
            }
        }
        // A long press opens the editor for that text region; returning true consumes the event.
        popupTitle.setOnLongClickListener{
            onEditTextClickEvent("title")
            true
        }
        leftText.setOnLongClickListener {
            onEditTextClickEvent("leftText")
            true
        }
        rightText.setOnLongClickListener {
            onEditTextClickEvent("rightText")
            true
        }
        // Restores only the three texts to their placeholder strings; sizes, colors and app
        // actions stay as they are.
        resetTextBtn.setOnClickListener {
            this.popupInfo.textTitle = "长按以编辑"
            this.popupInfo.textLeft = "< 区域2"
            this.popupInfo.textRight = "区域3 >"
            refreshPopupInfo(this.popupInfo)
        }
        // Before saving, checks whether the chosen device is already used by a popup. If so, it
        // asks first; otherwise it saves directly.
        saveAndPreviewBtn.setOnClickListener {
            if(!canSave){
                return@setOnClickListener
            }
            canSave = false
            this.popupInfo.popupName = popupName.text.toString()
            // -1 stands for "not checked". The count is only queried when a real device is
            // selected, because index 0 of the spinner is the placeholder.
            var recordCount: Int = -1
            if (deviceHashMap != null && deviceHashMap!!.isNotEmpty()&&deviceSpinner.selectedItemPosition!=0) {
                val deviceAddress = this.deviceHashMap!![deviceSpinner.selectedItem.toString()]!!
                // Passes this popup's id along with the address to the count query.
                recordCount = this.popupInfoDao!!.getCountByDeviceAddress(deviceAddress, this.popupInfo.popupId!!)
            }
            // A count of one or more opens the repeat-device dialog, filled from the record that
            // getInfoByDeviceAddress returns.
            if(recordCount>=1){
                val deviceAddress = deviceHashMap!![deviceSpinner.selectedItem.toString()]!!
                val hitRecord = popupInfoDao!!.getInfoByDeviceAddress(deviceAddress)
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.repeat_device_popup_layout, null)
                val alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
                val deviceNameTV = view.findViewById<TextView>(R.id.device_name)
                val popupNameTV = view.findViewById<TextView>(R.id.popup_name)
                val dismissButton = view.findViewById<CardView>(R.id.discard)
                val saveAnyways = view.findViewById<CardView>(R.id.still_save)
                // The dialog is shown before its window receives the inflated view; the views were
                // already looked up from that inflated view above.
                alertDialog.show()
                alertDialog.setCancelable(true)
                alertDialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
                alertDialog.window!!.setContentView(view)
                deviceNameTV.text = hitRecord.bindDeviceName
                popupNameTV.text = hitRecord.popupName
                dismissButton.setOnClickListener {
                    if(alertDialog.isShowing){
                        alertDialog.dismiss()
                    }
                }
                // "Save anyway" closes the dialog and then runs the same saveAndPreview as the
                // direct path.
                saveAnyways.setOnClickListener {
                    if(alertDialog.isShowing){
                        alertDialog.dismiss()
                    }
                    saveAndPreview()
                }
            } else{
                saveAndPreview()
            }

            // This runs right after the dialog is shown, not after the user answers it.
            canSave = true
        }
        // Opens the document picker limited to images; openGalleryResult handles the returned URI.
        image.setOnClickListener{
            openGalleryResult.launch(arrayOf("image/*"))
        }
        bgColorSelector.setOnClickListener {
            // This is the same object as popupInfo, not a copy, so the picked color lands on the
            // shared record before the refresh.
            var tempPopInfo = this.popupInfo
            val colorPickerDialog =
                createColorPicker(this.popupInfo.colorBg)
            colorPickerDialog.show()
            colorPickerDialog.setOnColorPickedListener { pickedColor, _ ->
                tempPopInfo.colorBg = pickedColor
                refreshPopupInfo(tempPopInfo)
            }
        }
        // One listener is shared by five seek bars and branches on which bar fired. Each change is
        // applied to popupInfo, to the live dialog window and to the in-page preview.
        val listener = object : SeekBar.OnSeekBarChangeListener {
            var alertDialog: androidx.appcompat.app.AlertDialog
            // Builds a dialog up front so alertDialog is never unset. onStartTrackingTouch
            // replaces it with a fresh dialog built from the current popupInfo.
            init {
                // 在这里执行初始化操作
                alertDialog = PopupService(activity = requireActivity()).initDialog(popupInfo)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // These window attributes are edited and then assigned back below, after the
                // branch has updated popupInfo.
                val layoutParams = alertDialog.window!!.attributes
                if (seekBar == popupWidthSeekBar) {
                    // Progress is a percentage of the screen width: 50 on 1080 px gives 540 px.
                    popupInfo.width = (screenWidth * (progress * 0.01)).toFloat()
                } else if (seekBar == popupHeightSeekBar) {
                    popupInfo.height = (screenHeight * (progress * 0.01)).toFloat()
                } else if (seekBar == imageSizeSeekBar) {
                    val layoutParams = image.layoutParams!!
                    // Progress 50 means half the screen width. Above 50, each 25 steps add another
                    // half width; below 50, each step takes off 1%. With 1080 px: 0 gives 270, 25
                    // gives 405, 75 gives 1080, and 100 gives 1620.
                    layoutParams.width = if(progress>=50){
                        ((screenWidth * 0.5) * (((progress-50) / 25.0f) + 1)).toInt()
                    } else{
                        ((screenWidth * 0.5) * (1-(50-progress) / 100.0f)).toInt()
                    }
                    // The height follows the current imageScale, so the aspect ratio is kept.
                    layoutParams.height = (layoutParams.width*imageScale).toInt()
                    popupInfo.imageWidth = layoutParams.width
                    popupInfo.imageHeight = layoutParams.height
                } else if (seekBar == cornerSizeSeekBar) {
                    popupInfo.cornerSize = progress.toFloat()
                } else if (seekBar == showPositionSeekBar) {
                    // Progress is a percentage of the screen height: 10 on 2400 px gives 240 px.
                    popupInfo.showPosition = progress*0.01f*screenHeight
                }
                layoutParams.width = popupInfo.width.toInt()
                layoutParams.height = popupInfo.height.toInt()
                // Requires showPosition to be non-null.
                layoutParams.y = popupInfo.showPosition!!.toInt()
                val dialogImage = alertDialog.findViewById<SketchImageView>(R.id.p_Image)
                val lp = dialogImage?.layoutParams
                lp?.width = popupInfo.imageWidth
                lp?.height = popupInfo.imageHeight
                dialogImage?.layoutParams = lp
                alertDialog.window?.attributes = layoutParams
                // With bottom gravity, the y value set above is measured up from the bottom edge
                // of the screen.
                alertDialog.window?.setGravity(Gravity.BOTTOM)
                // Applies the radius to the fragment's base layout. The cast requires that
                // background to be a GradientDrawable.
                val backgroundDraw = popupBaseLayout.background as GradientDrawable
                backgroundDraw.cornerRadius = popupInfo.cornerSize
                popupBaseLayout.background = backgroundDraw
                // Also redraws the in-page preview through the observer.
                refreshPopupInfo(popupInfo)
            }

            // Every drag shows a newly built dialog that reflects the values at the moment the
            // drag starts.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 用户开始拖动SeekBar时的处理
                alertDialog = PopupService(activity = requireActivity()).initDialog(popupInfo)
                alertDialog.show()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 用户停止拖动SeekBar时的处理
                if(alertDialog.isShowing){
                    alertDialog.dismiss()
                }
            }
        }

        popupWidthSeekBar.setOnSeekBarChangeListener(listener)
        popupHeightSeekBar.setOnSeekBarChangeListener(listener)
        imageSizeSeekBar.setOnSeekBarChangeListener(listener)
        cornerSizeSeekBar.setOnSeekBarChangeListener(listener)
        showPositionSeekBar.setOnSeekBarChangeListener(listener)

        // "Forever" stores 0 loops and locks the field; unchecking restores 1. The observer reads
        // a loop count of 0 back as the checked state.
        loopTimeForeverCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                loopTimeEditText.isEnabled = false
                loopTimeEditText.setText("0")
            }else{
                loopTimeEditText.isEnabled = true
                loopTimeEditText.setText("1")
            }
        }
        // Both branches write 1.0; only whether the field can be edited changes.
        imageSpeedRecoverCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                imageSpeedEditText.isEnabled = false
                imageSpeedEditText.setText("1.0")
            }else{
                imageSpeedEditText.isEnabled = true
                imageSpeedEditText.setText("1.0")
            }
        }
        // The inverse of the show-position mapping: 240 on a 2400 px screen gives progress 10. It
        // requires popupInfo to be loaded.
        showPositionSeekBar.progress = ((this.popupInfo.showPosition!!/screenHeight)*100).toInt()
        // The battery text size is stored only when the drag ends, with the progress used directly
        // as the size.
        batteryTextSizeSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                this@PopupCustomizationFragment.popupInfo.sizeBattery = seekBar!!.progress.toFloat()
                refreshPopupInfo(this@PopupCustomizationFragment.popupInfo)
            }
        })

        // The picked battery color is stored on popupInfo without calling refreshPopupInfo, so the
        // observer does not run for it.
        batteryColorSelector.setOnClickListener {
            val colorPickerDialog = createColorPicker(
                this@PopupCustomizationFragment.popupInfo.colorBattery
            )
            colorPickerDialog.show()
            colorPickerDialog.setOnColorPickedListener { pickedColor, _ ->
                batteryColorSelector.setBackgroundColor(pickedColor)
                this@PopupCustomizationFragment.popupInfo.colorBattery = pickedColor
            }
        }
    }

    /**
     * Sets both the initial and the last color to the current value so the picker opens on it. The
     * opacity bar and component info are hidden, and the two action labels are fixed texts.
     */
    private fun createColorPicker(selectColor:Int):ColorPickerDialog{
        val colorPicker = ColorPickerDialog.createColorPickerDialog(requireContext())
        colorPicker.setInitialColor(selectColor)
        colorPicker.setNegativeActionText("放弃")
        colorPicker.setPositiveActionText("确认")
        colorPicker.setLastColor(selectColor)
        colorPicker.hideOpacityBar()
        colorPicker.hideColorComponentsInfo()
        return colorPicker
    }

    /**
     * The public appLabelList property already has a JVM getter named getAppLabelList with the
     * same signature. Renaming this function on the JVM avoids that clash.
     */
    @JvmName("queryAppLabelList")
    private fun getAppLabelList(): ArrayList<String> {
        val packageManager = requireActivity().packageManager
        val appLabels: ArrayList<String> = ArrayList()
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // A MAIN intent in the LAUNCHER category lists launchable activities. The labels are
        // collected as they come, duplicates included.
        val apps: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        for (app in apps) {
            val appLabel = app.loadLabel(packageManager)
            appLabels.add(appLabel.toString())
        }
        Log.e("获取到应用", appLabels.toString())
        return appLabels
    }

    /**
     * On API 31 and above, a missing BLUETOOTH_CONNECT permission launches the permission request
     * and returns null. The list is only built on a later call, such as the refresh button.
     * Otherwise each bonded device's name is mapped to its address.
     */
    private fun getDevicesHashMap(): HashMap<String, String>? {
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val bluetoothAdapter: BluetoothAdapter = bluetoothManager!!.adapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
                return null
            }
        }
        val boundDevices = bluetoothAdapter.bondedDevices
        val hashMap: HashMap<String, String> = HashMap()
        for (device in boundDevices) {
            val name = device.name
            val value = device.address
            // A second device with the same name overwrites the first entry.
            hashMap[name] = value
        }
        Log.e("设备",hashMap.toString())
        return hashMap
    }

    /**
     * The placeholder takes index 0, so saveAndPreview reads spinner position 0 as "no device".
     * Device names follow HashMap iteration order.
     */
    private fun getDevicesNameList(): ArrayList<String> {
        val nameList = ArrayList<String>()
        nameList.add("暂不绑定")
        for ((k, _) in this.deviceHashMap!!) {
            nameList.add(k)
        }
        return nameList
    }

    /**
     * tv selects one of three text regions: title, leftText or rightText. The dialog edits a
     * working text, size, color and app label, and only the complete button writes them back to
     * popupInfo.
     */
    private fun onEditTextClickEvent(tv:String){
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_text_edit, null)

        val textPreview = view.findViewById<TextView>(R.id.text_preview)
        val textEdit = view.findViewById<TextView>(R.id.text_edit)
        val colorSelectBtn = view.findViewById<LinearLayout>(R.id.color_select_btn)
        val discardBtn = view.findViewById<LinearLayout>(R.id.text_edit_discard)
        val completeBtn = view.findViewById<LinearLayout>(R.id.text_edit_complete)
        val fontSizeSeekBar = view.findViewById<SeekBar>(R.id.font_size_seekbar)
        val appSpinner = view.findViewById<Spinner>(R.id.app_spinner)
        val spinnerAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            android.R.id.text1, this.appLabelList
        )
        // The spinner listener and the completion handler share this selected-app value. An empty
        // string stands for "no app chosen".
        var app = ""
        // This is the same object as popupInfo; the complete handler writes to it and then
        // refreshes.
        val tempPopInfo = this.popupInfo
        when(tv){
            "title" -> app = tempPopInfo.actionTitle
            "leftText" -> app = tempPopInfo.actionLeft
            "rightText" -> app = tempPopInfo.actionRight
        }
        appSpinner.adapter = spinnerAdapter
        // An empty action leaves the spinner on its first item.
        if (app != "") {
            setSpinnerDefaultValue(appSpinner, app)
        }
        // The lambda writes the chosen label into the local app variable, which the complete
        // handler reads.
        appSpinner.onItemSelectedListener = AppLabelSelectedListener({ app = it }, this)
        fontSizeSeekBar.setOnSeekBarChangeListener(TitleSizeSeekBarListener(textPreview))
        // Captured by the color picker callback, which updates it, and read by the complete
        // handler.
        var selectColor = 0
        val initText:String = when(tv){
            "title" -> {
                selectColor = tempPopInfo.colorTitle
                // The seek bar holds the size minus 10: 18 sp gives progress 8. The complete
                // handler adds the 10 back.
                fontSizeSeekBar.progress = tempPopInfo.sizeTitle.toInt() - 10
                tempPopInfo.textTitle
            }

            "leftText" -> {
                selectColor = tempPopInfo.colorLeft
                fontSizeSeekBar.progress = tempPopInfo.sizeLeft.toInt() - 10
                tempPopInfo.textLeft
            }

            "rightText" -> {
                selectColor = tempPopInfo.colorRight
                fontSizeSeekBar.progress = tempPopInfo.sizeRight.toInt() - 10
                tempPopInfo.textRight
            }
            else -> ""
        }
        textPreview.text = initText
        textEdit.text = initText
        textEdit.addTextChangedListener(TitlePreviewTextWatcher(textPreview, textEdit))
        colorSelectBtn.setBackgroundColor(selectColor)
        textPreview.setTextColor(selectColor)
        colorSelectBtn.setOnClickListener {
            val colorPickerDialog =
                createColorPicker(selectColor)

            colorPickerDialog.show()
            colorPickerDialog.setOnColorPickedListener { pickedColor, _ ->
                textPreview.setTextColor(pickedColor)
                colorSelectBtn.setBackgroundColor(pickedColor)
                selectColor = pickedColor
            }
        }

        this.textEditDialog = AlertDialog.Builder(requireContext()).setView(view).create()
        this.textEditDialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
        this.textEditDialog.show()
        discardBtn.setOnClickListener {
            if(this.textEditDialog.isShowing){
                this.textEditDialog.dismiss()
            }
        }
        completeBtn.setOnClickListener {
            if(this.textEditDialog.isShowing){
                this.textEditDialog.dismiss()
            }
            // Progress 8 gives 18 sp, which is the inverse of the offset used when the dialog
            // opens.
            val textSize = fontSizeSeekBar.progress+10
            when(tv){
                "title" -> {
                    tempPopInfo.textTitle = textEdit.text.toString()
                    tempPopInfo.sizeTitle = textSize.toFloat()
                    tempPopInfo.actionTitle = app
                    tempPopInfo.colorTitle =  selectColor
                }

                "leftText" -> {
                    tempPopInfo.textLeft = textEdit.text.toString()
                    tempPopInfo.sizeLeft = textSize.toFloat()
                    tempPopInfo.actionLeft = app
                    tempPopInfo.colorLeft =  selectColor
                }
                "rightText" -> {
                    tempPopInfo.textRight = textEdit.text.toString()
                    tempPopInfo.sizeRight = textSize.toFloat()
                    tempPopInfo.actionRight = app
                    tempPopInfo.colorRight =  selectColor
                }
            }

            refreshPopupInfo(tempPopInfo)
        }
    }

    /**
     * The only path to the view model: it replaces the field and posts the record, and the
     * LiveData observer then redraws everything from it.
     */
    private fun refreshPopupInfo(popupInfo:PopupInfo){
        this.popupInfo = popupInfo
        this.viewModel.updatePopupInfo(popupInfo)
    }

    /**
     * Copies the device choice, the image, the numeric fields, the direction and the battery flag
     * into popupInfo. It then refreshes, persists through the DAO and shows the popup through
     * PopupService.
     */
    private fun saveAndPreview() {
        // When there is no device map (null or empty), the binding fields are left unchanged and a
        // toast is shown.
        if (deviceHashMap != null && deviceHashMap!!.isNotEmpty()) {
            if(deviceSpinner.selectedItemPosition!=0){
                this.popupInfo.bindDeviceAddress =
                    this.deviceHashMap!![deviceSpinner.selectedItem.toString()]!!
                this.popupInfo.bindDeviceName = deviceSpinner.selectedItem.toString()
            } else{
                this.popupInfo.bindDeviceAddress = ""
                this.popupInfo.bindDeviceName = ""
            }

        } else {
            Toast.makeText(requireContext(),"设备未绑定成功,请检查.",Toast.LENGTH_LONG).show()
        }
        if(this.popupInfo.isPro == true){
            // Nothing is written when no image was picked during this session.
            if(tempUri!=null) imageTool.saveGIF(requireActivity(),tempUri!!,this.popupInfo.popupId.toString(),false)
        }else{
            if(imageBitmap!=null) imageTool.saveImageToGallery(requireActivity(),imageBitmap!!,false)
        }
        // Recomputed with the false flag used by the saves above, whereas the picker callback
        // stored a path built with true.
        this.popupInfo.imagePath = imageTool.getImagePath(requireContext(),this.popupInfo.popupId.toString(),false)
        // Marks the record as edited so initPopup is skipped on later opens.
        this.popupInfo.firstEdit = false
        val duration = durationEditText.text.toString()
        // An empty value or one outside 0 to 999 falls back to 6, with a toast.
        if (duration!="" && isNumberInRange(duration.toInt(), 0, 999)) {
            val durationNumber = durationEditText.text.toString().toInt()
            this.popupInfo.duration = durationNumber
        } else {
            Toast.makeText(requireContext(),"'呈现时长'输入范围有误,请输入0-999范围内的数字.现保存将恢复'6秒'",Toast.LENGTH_SHORT).show()
            this.popupInfo.duration = 6
        }
        val loopTimes = loopTimeEditText.text.toString()
        // Same 0 to 999 rule as the duration. The fallback is 1, and 0 is the value the "forever"
        // checkbox writes.
        if (loopTimes != "" && isNumberInRange(loopTimes.toInt(), 0, 999)) {
            val loopTime = loopTimeEditText.text.toString().toInt()
            this.popupInfo.loopTime = loopTime
        } else {
            Toast.makeText(requireContext(),"'循环次数'输入范围有误,请输入0-999范围内的数字.现保存将恢复'1次'",Toast.LENGTH_SHORT).show()
            this.popupInfo.loopTime = 1
        }
        // Only emptiness is checked here; any parsed float is accepted.
        if (imageSpeedEditText.text.toString() != "") {
            val playSpeed = imageSpeedEditText.text.toString().toFloat()
            this.popupInfo.imageSpeed = playSpeed
        }else{
            Toast.makeText(requireContext(),"'播放速度'输入范围有误,请输入0-999范围内的数字.现保存将恢复默认速度'1.0'",Toast.LENGTH_SHORT).show()
            this.popupInfo.imageSpeed = 1.0f
        }
        // When no known button id is checked, the direction stays as it was.
        when(directionRadioGroup.checkedRadioButtonId){
            R.id.direction_left->this.popupInfo.direction = PopupDirection.LEFT
            R.id.direction_right->this.popupInfo.direction = PopupDirection.RIGHT
            R.id.direction_top->this.popupInfo.direction = PopupDirection.TOP
            R.id.direction_bottom->this.popupInfo.direction = PopupDirection.BOTTOM
        }
        this.popupInfo.isBatteryShow = batteryShowSwitch.isChecked
        refreshPopupInfo(this.popupInfo)
        this.popupInfoDao!!.update(this.popupInfo)
        val popupService = PopupService(requireActivity())
        popupService.showDialog(this.popupInfo)
    }

    /**
     * Builds a new adapter and a new DeviceSpinnerItemSelectedListener on every call.
     */
    private fun setDeviceSpinnerAdapter() {
        val spinnerAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line,
            android.R.id.text1, this.deviceNameList
        )
        deviceSpinner.adapter = spinnerAdapter
        val spinnerListener =  DeviceSpinnerItemSelectedListener()
        deviceSpinner.onItemSelectedListener = spinnerListener
    }
    /**
     * Toggles the controls of the pro areas. The radio buttons are toggled one by one because
     * enabling or disabling a ViewGroup does not change its children.
     */
    private fun setEnable(enable:Boolean){
        cornerSizeSeekBar.isEnabled = enable
        showPositionSeekBar.isEnabled = enable
        directionRadioGroup.isEnabled = enable
        for(i in 0 until directionRadioGroup.childCount){
            directionRadioGroup.getChildAt(i).isEnabled = enable
        }
        loopTimeEditText.isEnabled = enable
        loopTimeForeverCheckBox.isEnabled = enable
        imageSpeedEditText.isEnabled = enable
        imageSpeedRecoverCheckBox.isEnabled = enable
    }

    /**
     * Compares each item's text with the value and selects the first match. When nothing matches,
     * the current selection stays. The spinner must already have an adapter.
     */
    private fun setSpinnerDefaultValue(spinner: Spinner, value: String) {
        val spinnerAdapter = spinner.adapter
        for (i in 0 until spinnerAdapter.count) {
            if (TextUtils.equals(value, spinnerAdapter.getItem(i).toString())) {
                spinner.setSelection(i, true)
                break
            }
        }
    }

    /**
     * The guide cannot be cancelled; only its button closes it. The button also marks the user as
     * guided and persists that, so onResume stops showing the guide.
     */
    private fun showTip(){
        val tipLayout = LayoutInflater.from(requireContext()).inflate(R.layout.pop_up_custom_tip, null)
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        val iKnowBtn = tipLayout.findViewById<CardView>(R.id.i_know)
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.drawable_round_tip)
        alertDialog.window!!.setContentView(tipLayout)
        iKnowBtn.setOnClickListener {
            if(alertDialog.isShowing){
                alertDialog.dismiss()
            }
            this.userInfo.customGuided = true
            MainApplication.DatabaseSetup.userInfoDao?.update(userInfo)
        }
    }

    companion object {
        fun newInstance(): PopupCustomizationFragment {
            return PopupCustomizationFragment()
        }
    }

    /**
     * Requires the host to be a PopupCustomizationActivity and both DAOs to be set up. popupInfo
     * is loaded here so onCreateView can use it straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.popupInfoDao = MainApplication.DatabaseSetup.popupInfoDao!!
        this.userInfoDao  = MainApplication.DatabaseSetup.userInfoDao!!
        this.popupId = (activity as PopupCustomizationActivity).getPopupId()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[PopupCustomizationViewModel::class.java]
        _binding = FragmentPopUpCustomizationBinding.inflate(inflater, container, false)
        // Posted before the observer is attached; LiveData hands the latest value to the observer
        // once it is active.
        viewModel.updatePopupInfo(popupInfo)
        val root: View = binding.root
        displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        imageTool = ImageTool()
        bitmapPool = Sketch.with(requireContext()).configuration.bitmapPool
        popupBaseLayout = root.findViewById(R.id.layout_popup_base)


        initViews()
        // bindEvents needs the screen size and popupInfo, so it runs after both are set.
        bindEvents()

        this.appLabelList = getAppLabelList()
        this.appLabelList.sort()
        // Captured before initPopup, which resizes the image through this object.
        imageLp = image.layoutParams!!

        // Fills the device spinner at start-up when bonded devices can be read.
        deviceHashMap = getDevicesHashMap()
        if (deviceHashMap != null && deviceHashMap!!.isNotEmpty()) {
            deviceNameList = getDevicesNameList()
            setDeviceSpinnerAdapter()
        }

        if(this.popupInfo.firstEdit == true){
            initPopup()
        }
        // Handles a picked document: decodes it, takes its aspect ratio, and stores the image with
        // the true flag. It then resets the image to half the screen width. Example: a 1000x500
        // bitmap gives a scale of 0.5, so 540 wide by 270 high.
        openGalleryResult = registerForActivityResult(ActivityResultContracts.OpenDocument()){uri ->
            uri?.let {
                tempUri = uri
                imageBitmap = imageTool.getBitmapFromUri(requireActivity(),uri)!!
                val lp = image.layoutParams!!
                imageScale = imageBitmap!!.height.toDouble()/imageBitmap!!.width.toDouble()
                if(this.popupInfo.isPro == true){
                    imageTool.saveGIF(requireActivity(),uri,this.popupInfo.popupId.toString(),true)
                }else{
                    imageTool.saveImageToGallery(requireActivity(),imageBitmap!!,true)
                }
                this.popupInfo.imagePath = imageTool.getImagePath(requireContext(),this.popupInfo.popupId.toString(),true)

                this.popupInfo.imageWidth = (screenWidth*0.5).toInt()
                this.popupInfo.imageHeight = (this.popupInfo.imageWidth*imageScale).toInt()
                refreshPopupInfo(this.popupInfo)
            }
        }

        /*LiveData观察者设置*/
        viewModel.popupInfoLiveData.observe(viewLifecycleOwner){
            popupName.setText(it.popupName)
            if(it.bindDeviceName!=""){
                bindDeviceNameTextView.text = "已绑定: "+it.bindDeviceName
            }else{
                bindDeviceNameTextView.text = "暂未绑定设备"
            }
            // The spinner has no adapter when no devices were listed. The exception from reading
            // its items is ignored, and the rest of the redraw continues.
            try{
                setSpinnerDefaultValue(deviceSpinner,it.bindDeviceName)
            }catch (e:Exception){
            }
            popupTitle.text =it.textTitle
            leftText.text = it.textLeft
            rightText.text = it.textRight
            popupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,it.sizeTitle)
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP,it.sizeLeft)
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP,it.sizeRight)
            popupTitle.setTextColor(it.colorTitle)
            leftText.setTextColor(it.colorLeft)
            rightText.setTextColor(it.colorRight)
            (previewArea.layoutParams as LinearLayout.LayoutParams).let { lp ->
                lp.width = this.popupInfo.width.toInt()
                lp.height= this.popupInfo.height.toInt()
                lp.setMargins(0,0,0,0)
                lp.gravity = Gravity.CENTER_HORIZONTAL
                previewArea.layoutParams = lp
            }
            val layoutParams = image.layoutParams!!
            layoutParams.width = it.imageWidth
            layoutParams.height = it.imageHeight
            image.layoutParams = layoutParams
            // Pro images go through Sketch with GIF decoding and a display listener. Non-pro
            // images are decoded from the file into imageBitmap.
            if(this.popupInfo.isPro == true){
                image.options.setDecodeGifImage(true)
                image.displayImage(it.imagePath)
                image.setDisplayListener(CustomizationImageDisplayListener(this,it))
            }else{
                imageBitmap = BitmapFactory.decodeFile(it.imagePath)
                image.options.setDecodeGifImage(false)
                image.setImageBitmap(imageBitmap)
            }
            previewArea.setBackgroundColor(it.colorBg)
            bgColorSelector.setBackgroundColor(it.colorBg)
            // The inverse of the size mapping: 972 px on a 1080 px screen gives progress 90.
            popupWidthSeekBar.progress = (this.popupInfo.width / screenWidth * 100).toInt()
            popupHeightSeekBar.progress = ( this.popupInfo.height / screenHeight * 100).toInt()
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = this.popupInfo.cornerSize
            gradientDrawable.setColor(this.popupInfo.colorBg)
            previewArea.background = gradientDrawable
            // Every refresh rewrites these fields from popupInfo, which replaces any text typed
            // but not yet saved.
            durationEditText.setText(this.popupInfo.duration.toString())
            loopTimeEditText.setText(this.popupInfo.loopTime.toString())
            if(this.popupInfo.loopTime!=0){
                loopTimeForeverCheckBox.isChecked = false
                loopTimeEditText.isEnabled = true
            } else{
                loopTimeForeverCheckBox.isChecked = true
                loopTimeEditText.isEnabled = false
            }
            imageSpeedEditText.setText(this.popupInfo.imageSpeed.toString())
            // A speed of 1.0f prints as "1.0", so only exactly 1.0 counts as the default speed.
            if(imageSpeedEditText.text.toString()== "1.0"){
                imageSpeedRecoverCheckBox.isChecked = true
                imageSpeedEditText.isEnabled = false
            }else{
                imageSpeedRecoverCheckBox.isChecked = false
                imageSpeedEditText.isEnabled = true
            }
            // Each PopupDirection carries the id of its radio button.
            directionRadioGroup.check(it.direction.radioId)
            batteryShowSwitch.isChecked = popupInfo.isBatteryShow
            batteryColorSelector.setBackgroundColor(popupInfo.colorBattery)
        }
        return root
    }

    /**
     * Hands imageBitmap to Sketch's bitmap pool. If it is still not recycled afterwards, it is
     * recycled and the field is cleared.
     */
    override fun onDestroy() {
        BitmapPoolUtils.freeBitmapToPool(imageBitmap,bitmapPool)
        if(imageBitmap!=null){
            if(!imageBitmap!!.isRecycled){
                imageBitmap!!.recycle()
                imageBitmap = null
            }
        }
        System.gc()
        super.onDestroy()
    }

    /**
     * Rechecks the login state on every resume and shows the guide until it has been acknowledged.
     */
    override fun onResume() {
        super.onResume()
        judgeLogState()
        if(!this.userInfo.customGuided){
            showTip()
        }
    }

}
