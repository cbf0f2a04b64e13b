/*
 * Moves images between content URIs, bitmaps, the shared gallery and the app's private files
 * directory, with no state kept between calls. Gallery saves pick the MediaStore path on Android Q
 * and later and a direct file write in the public Pictures folder on older releases. Private
 * copies always go to a file named data_i.bpui under filesDir/image, with temp and dy subfolders.
 * getImagePath rebuilds the same paths that saveGIF and saveImageToGallery write to. Decoding from
 * a URI first reads only the image size, then decodes at a sample size chosen from the screen
 * size.
 */
package com.jalnovan.app.bearpop_up.tools

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ImageTool  {
    /**
     * Inserts a MediaStore row named from the current millisecond time, writes a JPEG at quality
     * 70 through the resolver, then sets IS_PENDING back to 0 and returns the row's URI; a null
     * insert result or null stream throws from the !! checks.
     */
    private fun saveImageInQ(activity: Activity, bitmap: Bitmap) : Uri {
        val timestamp = System.currentTimeMillis()
        val imageName = "IMG_${timestamp}.jpg"
        val contentValues = ContentValues()
        contentValues.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // While IS_PENDING is 1 the item stays hidden from other apps, so the update at the
            // end is what makes the finished image visible.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val contentResolver = activity.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        contentResolver.openOutputStream(uri!!)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri, contentValues, null, null)
        return uri
    }

    /**
     * Every call writes to the same bear_donate.jpg at quality 100, replacing the previous file;
     * any exception reaches the caller uncaught.
     */
    private fun saveTheImageLegacy(bitmap: Bitmap) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imgFile = File(path, "bear_donate.jpg")
        FileOutputStream(imgFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * Returns null if anything throws, including a null uri, which fails at the !! check inside
     * the try.
     */
    public fun getBitmapFromUri(activity: Activity, uri: Uri?): Bitmap? {
        var bitmap: Bitmap?
        try {
            val options =
                BitmapFactory.Options()
            // A bounds-only pass fills outWidth and outHeight, which the scale below is worked out
            // from.
            options.inJustDecodeBounds = true
            activity.contentResolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it, null, options) }
            var widthTmp =
                options.outWidth
            var heightTmp =
                options.outHeight
            val displayMetrics =
                activity.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels
            val heightPixels = displayMetrics.heightPixels
            var scale = 1
            // Only the longer side is checked: for a 4000x3000 image on a 1080-pixel-wide screen,
            // scale = 4000 / 1080 = 3 by integer division. Square and portrait images are compared
            // against the screen height instead.
            if (widthTmp > heightTmp) {
                if (widthTmp > widthPixels) {
                    scale = widthTmp / widthPixels
                }
            } else {
                if (heightTmp > heightPixels) {
                    scale = heightTmp / heightPixels
                }
            }
            options.inSampleSize = scale
            options.inJustDecodeBounds = false


            // A second stream is opened because the bounds pass already consumed the first one.
            val contentResolver = activity.contentResolver
            bitmap = contentResolver.openInputStream(uri!!).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (ex: Exception) {
            bitmap = null
            ex.printStackTrace()
        }
        return bitmap
    }

    /**
     * num "0" maps to the single main image. Any other num maps into the dy folder, keyed by num
     * only when not temp, so all temp dy images share one path.
     */
    public fun getImagePath(context: Context, num: String, isTemp: Boolean) : String {
        if (num == "0") {
            if (isTemp) {
                return "${context.applicationContext.filesDir.absolutePath}/image/temp/data_i.bpui"
            } else {
                return "${context.applicationContext.filesDir.absolutePath}/image/data_i.bpui"
            }
        } else {
            if (isTemp) {
                return "${context.applicationContext.filesDir.absolutePath}/image/temp/dy/data_i.bpui"
            } else {
                return "${context.applicationContext.filesDir.absolutePath}/image/dy/${num}/data_i.bpui"
            }
        }

    }

    public fun getImageUriFromRes(context: Context, resId: Int) : Uri {
        val resources: Resources = context.resources
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + resources.getResourcePackageName(resId)
                    + '/' + resources.getResourceTypeName(resId)
                    + '/' + resources.getResourceEntryName(resId)
        )
    }

    /**
     * The URI returned on Q and later is dropped, so callers get no handle to the saved item on
     * any release.
     */
    public fun saveBitmapToSysGallery(activity: Activity, bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageInQ(activity, bitmap)
        } else {
            saveTheImageLegacy(bitmap)
        }
    }

    /**
     * Copies the URI's bytes into data_i.bpui unchanged, with no bitmap decoding, so the source's
     * encoding and any animation frames are kept. Failures are only printed, and the caller gets
     * no result either way.
     */
    public fun saveGIF(activity: Activity, uri: Uri?, num: String, isTemp: Boolean) {
        try {
            var path: File = if (isTemp) {
                File("${activity.applicationContext.filesDir.absolutePath}/image/temp/dy/")
            } else {
                File("${activity.applicationContext.filesDir.absolutePath}/image/dy/${num}/")
            }
            if (!path.exists()) {
                println("不存在")
                val result = path.mkdirs()
                if (result) {
                    println("创建成功")
                }
            }
            val file = File(path, "data_i.bpui")
            Log.d("saveGIF", "on do in background, url open connection")
            val inputStream: InputStream? = activity.contentResolver.openInputStream(uri!!)
            Log.d("saveGIF", "on do in background, url get input stream")
            val bis = BufferedInputStream(inputStream)
            Log.d("saveGIF", "on do in background, create buffered input stream")
            val baos = ByteArrayOutputStream()
            Log.d("saveGIF", "on do in background, create buffered array output stream")
            var current: Int
            Log.d("saveGIF", "on do in background, write byte to baos")
            // The whole source is buffered in memory one byte at a time before the output file is
            // opened, so a read failure leaves any existing file untouched.
            while (bis.read().also { current = it } != -1) {
                baos.write(current)
            }
            Log.d("saveGIF", "on do in background, done write")
            Log.d("saveGIF", "on do in background, create fos")
            val fos = FileOutputStream(file)
            fos.write(baos.toByteArray())
            Log.d("saveGIF", "on do in background, write to fos")
            fos.flush()
            fos.close()
            inputStream!!.close()
            Log.d("saveGIF", "on do in background, done write to fos")
            return;
        } catch (e: Exception){
            e.printStackTrace()
            return;
        }
    }

    // Returns 2 when the image was written, -1 otherwise.
    public fun saveImageToGallery(activity: Activity, bmp: Bitmap, isTemp: Boolean) : Int {
        // Stays -1 unless the write and flush below finish without an exception.
        var result  = -1;


        var path : File;
        if (isTemp) {
            path = File("${activity.applicationContext.filesDir.absolutePath}/image/temp/")
        } else {
            path = File("${activity.applicationContext.filesDir.absolutePath}/image/")
        }

        // A failed mkdirs is only logged; the FileOutputStream below then throws
        // FileNotFoundException, and the method returns -1.
        if (!path.exists()) {
            println("不存在")
            if (path.mkdirs()) {
                println("创建成功")
            }
        }



        val file = File(path, "data_i.bpui")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            result = 2
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the stream is closed even when the write threw.
            try {
                if (fos != null) {
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }




}
