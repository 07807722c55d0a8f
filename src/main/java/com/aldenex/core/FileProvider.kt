/*
 * Contract for temporary files, Uri and file conversions, image URL lookup and a suspending
 * size-limit check, each child folder, size and quality having defaults.
 */
package com.aldenex.core

import android.net.Uri
import java.io.File

interface FileProvider {
    fun createTemporaryFile(extension: String = "png", child: String = "camera"): File

    fun getUriForFile(file: File): Uri

    @Throws(Exception::class)
    fun getFileFromUri(uri: Uri): File?

    fun getUriByImageUrl(imageUrl: String, child: String = "images"): Uri?

    @Throws(Exception::class)
    fun getImageFileForUploadFromUri(uri: Uri, maxSideSize: Int = 1200, quality: Int = 90): File?

    suspend fun fileIsNotExceedLimit(uri: Uri, limitInMB: Int = 500): Boolean

    fun cacheDir(): File
}
