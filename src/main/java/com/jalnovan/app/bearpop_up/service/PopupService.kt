/*
 * Builds and shows a floating popup over other apps, configured from a PopupInfo. initDialog
 * inflates the layout, styles the background, text, image and battery area, and attaches click
 * handlers. showDialog stores the result in the dialog field, sets the overlay window type and
 * shows it. It then places the popup at the bottom of the screen and starts a timer that dismisses
 * it and frees the bitmap. The click handlers and the timer both read the dialog field, so it must
 * hold the shown dialog before either runs.
 */
package com.jalnovan.app.bearpop_up.service

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.tools.BluetoothUtils

import me.panpf.sketch.SketchImageView
import me.panpf.sketch.decode.ImageAttrs
import me.panpf.sketch.drawable.SketchGifDrawable
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DisplayListener
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.request.ImageFrom
import me.panpf.sketch.util.SketchUtils

class PopupService(activity: Activity) {
    private val mActivity = activity
    /**
     * Assigned only in showDialog. Read when the listener or timer fires, not when they are
     * created, so it always refers to the latest dialog shown.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set only when the image is decoded directly (non-pro path); releaseBitmap recycles it and
     * sets it back to null.
     */
    private var bitmap: Bitmap? = null
    /**
     * All the view fields are bound in initDialog; getDeviceBattery writes pBatImg and pBatText,
     * so it depends on initDialog having run first.
     */
    private lateinit var pImage: SketchImageView
    private lateinit var pTitle: TextView
    private lateinit var pLeftText: TextView
    private lateinit var pRightText: TextView
    private lateinit var pBatText: TextView
    private lateinit var pBatImg: ImageView

    fun initDialog(popupInfo: PopupInfo): AlertDialog {
        var mView = mActivity.layoutInflater.inflate(R.layout.layout_popup_base, null) as FrameLayout
        // The size values in PopupInfo are truncated by toInt, so 320.9 becomes a minimum of 320
        // px.
        mView!!.minimumHeight = popupInfo.height.toInt()
        mView!!.minimumWidth = popupInfo.width.toInt()
        var builder = AlertDialog.Builder(mActivity)
        var baseLayout = mView.findViewById<FrameLayout>(R.id.layout_popup_base)
        // The cast works only if the layout's root background is a GradientDrawable; any other
        // drawable type throws ClassCastException here.
        var mBaseBg: GradientDrawable = baseLayout.background as GradientDrawable
        mBaseBg.shape = GradientDrawable.RECTANGLE
        mBaseBg.setColor(popupInfo.colorBg)
        // An alpha of 255 makes the fill colour fully opaque, whatever alpha colorBg carries.
        mBaseBg.alpha = 255
        //角度
        mBaseBg.cornerRadius = popupInfo.cornerSize
        baseLayout.background = mBaseBg
        //设置各组件
        pImage = mView!!.findViewById(R.id.p_Image)
        pTitle = mView!!.findViewById(R.id.p_Title)
        pLeftText = mView!!.findViewById(R.id.p_left_text)
        pRightText = mView!!.findViewById(R.id.p_right_text)
        //设置文本
        pTitle.setText(popupInfo.textTitle)
        pLeftText.setText(popupInfo.textLeft)
        pRightText.setText(popupInfo.textRight)
        //字体大小
        pTitle.textSize = popupInfo!!.sizeTitle
        pLeftText.textSize = popupInfo!!.sizeLeft
        pRightText.textSize = popupInfo!!.sizeRight


        pBatText = mView!!.findViewById(R.id.p_bat)
        pBatImg = mView!!.findViewById(R.id.p_bat_img)
        //设置图片
        var tmpLayoutParams = pImage.layoutParams
        // Layout params take raw pixel values, so imageWidth and imageHeight are applied as
        // pixels.
        tmpLayoutParams.width = popupInfo!!.imageWidth
        tmpLayoutParams.height = popupInfo!!.imageHeight
        pImage.layoutParams = tmpLayoutParams
        // The comparison with true means a null isPro, as well as false, takes the still-bitmap
        // branch.
        if (popupInfo.isPro == true) {
            pImage.options.setDecodeGifImage(true)
            pImage.displayImage(popupInfo.imagePath)
            // Loop count and speed can only be set once the image has loaded. Static images are
            // skipped because they do not yield a SketchGifDrawable.
            pImage.displayListener = object : DisplayListener {
                override fun onCompleted(drawable: Drawable, imageFrom: ImageFrom, imageAttrs: ImageAttrs) {
                    val gifDrawable = SketchUtils.getLastDrawable(pImage!!.drawable)
                    if (gifDrawable != null) {
                        if (gifDrawable is SketchGifDrawable) {
                            gifDrawable.setLoopCount(popupInfo.loopTime!!)
                            Log.e("popupService",popupInfo.imageSpeed.toString())
                            gifDrawable.setSpeed(popupInfo.imageSpeed)
                        }
                    }
                }

                override fun onStarted() {
                }

                override fun onError(cause: ErrorCause) {
                }

                override fun onCanceled(cause: CancelCause) {
                }
            }
        } else {
            //非PRO不显示动图，使用bitmap
            bitmap = BitmapFactory.decodeFile(popupInfo!!.imagePath)
            pImage.options.setDecodeGifImage(false)
            pImage.setImageBitmap(bitmap);
        }
        //设置文本颜色
        pTitle.setTextColor(popupInfo!!.colorTitle)
        pLeftText.setTextColor(popupInfo!!.colorLeft)
        pRightText.setTextColor(popupInfo!!.colorRight)
        //点击事件回调
        var onclickListener: View.OnClickListener = View.OnClickListener { v ->
            if (v == pTitle) {
                if (dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
                jumpToApp(popupInfo!!.actionTitle)
            } else if (v == pLeftText) {
                if (dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
                jumpToApp(popupInfo!!.actionLeft)
            } else if (v == pRightText) {
                if (dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
                jumpToApp(popupInfo!!.actionRight)
            }
        }
        pTitle.setOnClickListener(onclickListener)
        pLeftText.setOnClickListener(onclickListener)
        pRightText.setOnClickListener(onclickListener)
        //显示电量
        pBatText.textSize = popupInfo.sizeBattery
        pBatText.setTextColor(popupInfo!!.colorBattery)
        if (popupInfo!!.isBatteryShow) {
            //显示
            pBatImg.visibility = View.VISIBLE
            pBatText.visibility = View.VISIBLE
            // Only onFinish matters here: the battery is read once, 2 s after the dialog is built.
            // Until then the views keep whatever the layout defines.
            object : CountDownTimer(2000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    //更新电量
                    getDeviceBattery()
                }
            }.start()

        } else {
            //不显示
            pBatImg.visibility = View.INVISIBLE
            pBatText.visibility = View.INVISIBLE
        }

        //设置角度
        mBaseBg.cornerRadius = popupInfo!!.cornerSize
        // This local shadows the field; showDialog stores the returned dialog in the field.
        val dialog = builder.create()
        dialog.setView(mView)
        //设置圆角
        var window = dialog.window!!
        // Replaces the dialog window's default background with popup_custom_shape.
        window.setBackgroundDrawableResource(R.drawable.popup_custom_shape)
        //重新设置圆角
        mBaseBg.cornerRadius = popupInfo!!.cornerSize
        return dialog
    }

    fun showDialog(popupInfo: PopupInfo) {
        dialog = initDialog(popupInfo)
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT. Both require the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog!!.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog!!.window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        if (dialog != null) {
            if (!dialog!!.isShowing()) {
                dialog!!.show()
            }
        }
        // These attributes are changed after show(), so the window is repositioned and resized
        // while already visible.
        var dialogWindows = dialog!!.window!!
        val attributes = dialogWindows.attributes
        dialog!!.window!!.setWindowAnimations(popupInfo!!.direction.animId)
        attributes.x = 0
        // With BOTTOM gravity, y is measured up from the bottom edge. A showPosition of 150.0
        // places the popup 150 px above the bottom.
        attributes.y = popupInfo!!.showPosition!!.toInt()
        attributes.height = popupInfo!!.height.toInt()
        attributes.width = popupInfo!!.width.toInt()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.attributes = attributes
        dialog!!.setCancelable(true)
        // duration is in seconds, so a value of 5 dismisses the popup after 5000 ms.
        dismissDialogAfter(popupInfo!!.duration)
    }

    //将该弹窗消失的任务命令给定时器。
    private fun dismissDialogAfter(duration: Int) {
        // The 100 ms ticks do nothing; only onFinish acts. For example, duration 3 gives a 3000 ms
        // countdown.
        object : CountDownTimer((duration * 1000).toLong(), 100) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (null != dialog) {
                    if (dialog!!.isShowing()) {
                        dialog!!.dismiss();
                    }
                }
                // Runs after dismissal, so the image view has stopped drawing the bitmap before it
                // is recycled.
                releaseBitmap()
            }
        }.start()
    }

    //获取包名
    private fun getAppPackageAndStartActivityFromLabel(appLabel: String): ArrayList<String>? {
        // Returns a two-element list, package name and then activity class, for the first launcher
        // entry whose label equals appLabel exactly. Returns null if no entry matches.
        val mAll = ArrayList<String>()
        val pm = mActivity!!.getPackageManager()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // An ACTION_MAIN intent with CATEGORY_LAUNCHER matches the activities that appear in the
        // launcher.
        val packageList = pm.queryIntentActivities(mainIntent, 0)
        for (info in packageList) {
            if (info!!.loadLabel(pm).toString().equals(appLabel)) {
                val mPackageName = info.activityInfo.packageName
                val mStartActivity = info.activityInfo.name
                mAll.add(mPackageName)
                mAll.add(mStartActivity)
                return mAll
            }
        }
        return null
    }

    //跳转到APP
    private fun jumpToApp(appLabel: String) {
        // An empty label means no app was chosen for this action, so only a toast is shown.
        if (appLabel.equals("")) {
            //未选择应用
            Toast.makeText(mActivity, mActivity!!.resources.getString(R.string.app_unchoice), Toast.LENGTH_SHORT).show()
        } else {
            //跳转到应用
            val mList = getAppPackageAndStartActivityFromLabel(appLabel)
            // The outer catch handles a null mList (no matching label) with a general message. The
            // inner catch reports errors from starting the activity, showing the exception text.
            try {
                val mPackage = mList!!.get(0)
                val mStartActivity = mList.get(1)
                val intent = Intent()
                intent.component = ComponentName(mPackage, mStartActivity)
                try {
                    // Starting an activity from a non-activity task context needs NEW_TASK; it
                    // also puts the target app in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this.mActivity!!.startActivity(intent)
                } catch (e: Exception) {
                    //启动失败,提示异常
                    Toast.makeText(this.mActivity, e.toString(), Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                Toast.makeText(this.mActivity, "发生了一些异常,请检查应用情况(是否已安装/可用)", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getDeviceBattery() {
        //获取电量
        val batteryLevel: Int = BluetoothUtils.getBluetoothDeviceBattery()
        // A result of exactly 1 is treated as no battery information. Every other value picks an
        // icon by range: for example, 65 falls in the 60 to 79 range, showing bat80 and the text
        // "65%".
        if (batteryLevel != 1) {
            if (batteryLevel >= 80) {
                //100
                pBatImg.setImageResource(R.drawable.bat100)
            } else if (batteryLevel >= 60) {
                //80
                pBatImg.setImageResource(R.drawable.bat80)
            } else if (batteryLevel >= 40) {
                //60
                pBatImg.setImageResource(R.drawable.bat60)
            } else if (batteryLevel >= 20) {
                pBatImg.setImageResource(R.drawable.bat40)
            } else {
                pBatImg.setImageResource(R.drawable.bat20)
            }
            pBatText.setText(batteryLevel.toString() + "%");
        } else {
            //不支持电量
            pBatImg.setImageResource(R.drawable.bat_null)
            pBatText.setText("NULL")
        }

    }

    private fun releaseBitmap() {
        if (bitmap!=null){
            if(!bitmap!!.isRecycled){
                bitmap!!.recycle();
                bitmap=null;
            }
        }
        // Asks the runtime for a garbage collection after the bitmap is freed; the runtime may
        // ignore the request.
        System.gc();
    }

}
