package com.jalnovan.app.bearpop_up.tools

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * Zips and unzips popup packages. Entries are stored by file name only, so unzipping puts every
 * entry straight into the target folder.
 */
object ZipUtils {
    @Throws(IOException::class)
    fun zipFiles(files: List<File>, zipFile: File) {
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            for (file in files) {
                zip.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    /** Throws a ZipException when zipFile is not a zip archive. */
    @Throws(IOException::class)
    fun unzipFile(zipFile: File, folderPath: String) {
        val folder = File(folderPath)
        folder.mkdirs()
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                if (!entry.isDirectory) {
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(File(folder, File(entry.name).name)).use { input.copyTo(it) }
                    }
                }
            }
        }
    }
}
