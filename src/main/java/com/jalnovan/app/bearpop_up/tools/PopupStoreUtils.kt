/*
 * Packs a saved popup and its image into a .bpuz archive for sharing, and turns such an archive
 * back into a new popup record. Export writes the popup as JSON into the reserve folder, reads
 * that text back, encrypts it over reserve/<id>/pu.bpud, and zips it with the image file. Import
 * unpacks into the import folder, decrypts pu.bpud, inserts the record, reads it back for its new
 * id, then copies the image under that id. All folders live under the activity's internal files
 * directory, while export may place the archive on external storage.
 */
package com.jalnovan.app.bearpop_up.tools

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnovan.app.bearpop_up.MainApplication
import com.jalnovan.app.bearpop_up.R
import com.jalnovan.app.bearpop_up.data.PopupInfo
import com.jalnovan.app.bearpop_up.data.UserInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Holds the activity used as context for files, dialogs, toasts and the share chooser.
 */
class PopupStoreUtils(activity: Activity) {
    private var mActivity: Activity = activity

    /**
     * Each path getter rebuilds its string on every access and ends with a slash, so callers
     * append names directly, e.g. imagePath + "dy/".
     */
    private val imagePath: String
        get() {
            return mActivity.applicationContext.filesDir.absolutePath + "/image/"
        }

    private val importDataString: String
        get() {
            // importPath already ends in a slash, so this gives .../import//pu.bpud, which still
            // names the file inside the import folder.
            val filePath = importPath + "/pu.bpud"
            var strGson = ""
            try {
                val file = File(filePath)
                val instream = InputStreamReader(
                    FileInputStream(file), "UTF-8")
                val bufferedReader = BufferedReader(instream)
                var line: String?
                while (true) {
                    // Lines are joined with no separator, so line breaks are dropped; any read
                    // failure, including a missing file, leaves the result empty.
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    strGson = "$strGson$line"
                }
                bufferedReader.close()
            } catch (e: Exception) {
            }
            return strGson
        }

    private val importPath: String
        get() {
            return mActivity.applicationContext.filesDir.absolutePath + "/import/"
        }

    private val packagesPath: String
        get() {
            return mActivity.applicationContext.filesDir.absolutePath + "/packages/"
        }

    private val reservePath: String
        get() {
            return mActivity.applicationContext.filesDir.absolutePath + "/reserve/"
        }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun importPopupInfo(
        zipPath: String) {
        val zipFile = File(zipPath)
        // The import folder is created first so the archive can be unpacked into it; pu.bpud and
        // data_i.bpui are read from there below.
        DirGetter.makeRootDirectory(importPath)
        ZipUtils.unzipFile(zipFile, importPath)

        // Wrapping the decrypted object in brackets lets it parse as a one-element list of
        // PopupInfo.
        val jsonString = "[" + EncryptUtils.decrypt(importDataString) + "]"
        val listType = object : TypeToken<List<PopupInfo?>?>() {}.type
        val gson = Gson()
        val mPopupInfos: List<PopupInfo> = gson.fromJson(jsonString, listType)
        // Indexing [0] throws when the parsed list is empty, and the exception propagates to the
        // caller.
        val popupInfo = mPopupInfos[0]
        // The id is cleared and the pro flag, action texts and device binding are reset before
        // insert, so none of these are taken from the archive.
        popupInfo.popupId = null
        popupInfo.isPro = true
        popupInfo.actionLeft = ""
        popupInfo.actionRight = ""
        popupInfo.actionTitle = ""
        popupInfo.bindDeviceName = ""
        popupInfo.bindDeviceAddress = ""
        val mPopupInfoDao = MainApplication.DatabaseSetup.popupInfoDao
        mPopupInfoDao?.insert(popupInfo)
        // The record is read back after insert to learn its id, which names the image folder, so
        // saveGIF must run after the insert.
        val info = mPopupInfoDao?.lastInfo
        val id = info!!.popupId
        val imageTool = ImageTool()
        imageTool.saveGIF(
            mActivity, Uri.fromFile(File("${importPath}data_i.bpui")),
            id.toString(), false)
        // The stored path is composed here rather than returned by saveGIF, e.g. id 7 gives
        // .../image/dy/7/data_i.bpui; it must match where saveGIF places the image.
        val imgPath = "${imagePath}dy/$id/data_i.bpui"
        info.imagePath = imgPath
        mPopupInfoDao?.update(info)
        Toast.makeText(mActivity, "导入成功!请至弹窗定制/管理页面查看~", Toast.LENGTH_LONG).show()
    }

    @Throws(IOException::class)
    private fun storePopupInfoReserve(mPopupInfo: PopupInfo) {
        val filePath = DirGetter.getFilePathStr(
            "$reservePath${mPopupInfo.popupId}/", "/pu.bpud")
        File(filePath).writeText(Gson().toJson(mPopupInfo))
    }

    private fun saveEncryptedPopupInfo(id: Int, data: String) {
        // For id 5 this gives .../reserve/5/ and the file .../reserve/5//pu.bpud, the same file
        // getReserveJsonString reads and the export zip includes.
        val path = "$reservePath$id/"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        if (dir.exists()) {
            val filePath = path+ File.separator +"pu.bpud"
            try {
                // Encrypted before the file is opened, so a failure leaves the file as it was.
                val res = EncryptUtils.encrypt(data)
                FileWriter(filePath).use { it.write(res) }
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing after logging lets exportPopupInfo's catch show its failure toast and
                // return null.
                throw e
            }
        }
    }

    /**
     * Same line-joining read as importDataString, applied to one id's reserve file; any failure
     * returns empty text.
     */
    private fun getReserveJsonString(id: Int): String {
        val filePath = mActivity.applicationContext.filesDir.absolutePath + "/reserve/$id/pu.bpud"
        var strGson = ""
        try {
            val file = File(filePath)
            val instream = InputStreamReader(
                FileInputStream(file), "UTF-8")
            val bufferedReader = BufferedReader(instream)
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) {
                    break
                }
                strGson = "$strGson$line"
            }
            bufferedReader.close()
        } catch (e: Exception) {
        }
        return strGson
    }

    /**
     * A read failure yields "[]", an empty list once parsed.
     */
    private fun getJson(fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val bf =
                BufferedReader(
                    InputStreamReader(FileInputStream(fileName), "UTF-8"))
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "[$stringBuilder]"
    }

    fun getPopupInfoReserve(popupId: Int): PopupInfo? {
        val jsonString: String = getJson(reservePath + popupId + "/pu.bpud")
        //反序列化
        val listType: Type = object : TypeToken<List<PopupInfo?>?>() {}.type
        val gson = Gson()
        //反序列化集合
        val mPopupInfos: List<PopupInfo> = gson.fromJson(jsonString, listType)
        // getOrNull gives null when the file could not be read, since "[]" parses to an empty
        // list.
        return mPopupInfos.getOrNull(0)
    }

    /**
     * Uses the app-specific external files folder only while external storage is mounted;
     * otherwise sdDir stays null and Kotlin's toString on a nullable value returns text instead of
     * throwing.
     */
    fun getSDPath(): String {
        var sdDir: File? = null
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            sdDir = mActivity.getExternalFilesDir(null)
        }
        return sdDir.toString()
    }

    /**
     * Shows a wait dialog, stamps the author onto the given popupInfo, which changes the caller's
     * object, and zips the encrypted reserve file with the image; returns the archive path, or
     * null on failure.
     */
    fun exportPopupInfo(popupInfo: PopupInfo, userInfo: UserInfo): String? {
        val builder = AlertDialog.Builder(mActivity)
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_wait)
        val waitDialog: AlertDialog = builder.create()
        waitDialog?.show()
        popupInfo.authorId = userInfo.userId
        popupInfo.authorName = userInfo.userLoginName
        try {
            // A null popupId throws here and lands in the catch below, so a popup that was never
            // saved cannot be exported.
            val id = popupInfo.popupId!!
            storePopupInfoReserve(popupInfo)
            saveEncryptedPopupInfo(id, getReserveJsonString(id))
            val list = ArrayList<File>()
            list.add(File(reservePath + popupInfo.popupId + "/pu.bpud"))
            list.add(File(popupInfo.imagePath))

            var zipPath: String
            var zipFilePath: File

            // getSDPath() yields the text "null" when no external files dir is available
            if (getSDPath() != "null") {
                // E.g. external folder /x/files, id 5 and name "A" give /x/files/5/A_pu.bpuz.
                zipPath = getSDPath() + "/" + popupInfo.popupId + "/" + popupInfo.popupName + "_pu.bpuz"
                zipFilePath = DirGetter.getFilePath(
                    getSDPath() + "/" + popupInfo.popupId + "/", popupInfo.popupName + "_pu.bpuz")
            } else {
                zipPath = packagesPath + popupInfo.popupId + "/" + popupInfo.popupName + "_pu.bpuz"
                zipFilePath = DirGetter.getFilePath(
                    packagesPath + popupInfo.popupId + "/", popupInfo.popupName + "_pu.bpuz")
            }

            // Zipping finishes before the timer is started, so the returned path already names a
            // written archive.
            ZipUtils.zipFiles(list, zipFilePath)
            // The dialog stays up for three seconds after zipping and sharing starts only in
            // onFinish, after this method has returned.
            object : CountDownTimer(3000, 100) {
                override fun onTick(l: Long) {}
                override fun onFinish() {
                    if (waitDialog?.isShowing == true) {
                        waitDialog.dismiss()
                    }
                    Toast.makeText(mActivity, "导出完成!保存在:$zipPath", Toast.LENGTH_LONG).show()
                    try {
                        val zipFile = File(zipPath)
                        if (zipFile.exists()) {
                            val intentShare = Intent(Intent.ACTION_SEND)
                            val uri: Uri?
                            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(mActivity,
                                    "com.jalnovan.app.bearpop_up.fileprovider", zipFile)
                            } else {
                                Uri.fromFile(zipFile)
                            }
                            intentShare.putExtra(Intent.EXTRA_STREAM, uri)
                            intentShare.setType("application/octet-stream") //二进制文
                            // NEW_TASK is set first and the read grant is added, so the chosen app
                            // can open the content URI.
                            intentShare.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            mActivity.startActivity(Intent.createChooser(intentShare, "分享文件"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(mActivity, "准备分享失败,请在目录中分享或重试.", Toast.LENGTH_SHORT).show()
                    }
                }
            }.start()
            return zipPath
        } catch (e: Exception) {
            e.printStackTrace()
            if (waitDialog?.isShowing == true) {
                waitDialog.dismiss()
            }
            Toast.makeText(mActivity, "弹窗文件处理失败,请确认弹窗已保存.", Toast.LENGTH_SHORT).show()
            return null
        }
    }

}
