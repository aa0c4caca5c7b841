/*
 * Moves a temporary avatar image into an "image" folder under FileUtil.getFilePath2() and writes a
 * path for it onto the profile object it receives, then returns that same object. As a
 * one-argument function it can sit in an Rx map step; the file is read from a Ref.ObjectRef on
 * each call. A null or missing file skips the move, and any exception is logged and swallowed, so
 * the profile comes back in every case.
 */
package com.bribeza.go.network

import android.os.Build
import com.bribeza.go.bean.UpdateProfileVO
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.download.DownloadManager
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.jvm.internal.Ref
import logging.Logger2

internal class AvatarFileMover (private val tempFile: Ref.ObjectRef<File?>) :
    Function1<UpdateProfileVO, UpdateProfileVO> {
    /**
     * Wraps a plain, possibly null file in a new reference holder.
     */
    constructor(file: File?) : this(Ref.ObjectRef<File?>().apply { element = file })
    override fun invoke(it: UpdateProfileVO): UpdateProfileVO {
        try {
            val directory = FileUtil.getFilePath2()
                .path + File.separator + "image"
            val destFile = File(directory)
            if (!destFile.exists()) {
                // mkdir creates only the last folder level, so the parent path must already exist.
                destFile.mkdir()
            }
            if (tempFile.element != null) {
                if (tempFile.element!!.exists()) {
                    // The last piece of the split path is the bare file name, e.g.
                    // /cache/tmp/a.jpg gives a.jpg.
                    val destName = tempFile.element!!.path.split(File.separator)
                    val destPath =
                        directory + File.separator + destName[destName.size - 1]
                    // The name on disk comes from DownloadManager, fed the destination path and
                    // its hash code as a string.
                    val cacheName = DownloadManager.generateCacheName(
                        destPath,
                        destPath.hashCode().toString()
                    )
                    val destFilePath = File(destFile, cacheName)
                    // Files.move needs API 26; older releases fall back to File.renameTo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Files.move(
                            tempFile.element!!.toPath(),
                            destFilePath.toPath(),
                            StandardCopyOption.ATOMIC_MOVE
                        )
                    } else {
                        tempFile.element!!.renameTo(destFilePath)
                    }
                    it.avatar = destPath
                    try {
                        // The delete has its own catch, so a SecurityException here is only
                        // logged.
                        tempFile.element!!.delete()
                    } catch (e: SecurityException) {
                        Logger2.d(e)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
        return it
    }
}
