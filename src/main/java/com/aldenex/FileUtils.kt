/*
 * Creates uniquely named files under cache/camera and turns them into content Uris through
 * FileProvider, so other apps such as the camera can write to them.
 */
package com.aldenex

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

fun createTemporaryFile(context: Context, extension: String = "png"): File {
    val cameraDirectory = File(context.cacheDir, "camera")
    if (!cameraDirectory.exists()) {
        // The directory is created on first use, because File creation below assumes it exists.
        cameraDirectory.mkdirs()
    }
    return File(cameraDirectory, "${UUID.randomUUID()}.$extension")
}

/**
 * The authority is the package name plus ".fileprovider", which must match the provider the app
 * declares.
 */
fun getUriForFile(context: Context, file: File = createTemporaryFile(context)): Uri {
    return FileProvider.getUriForFile(
        context.applicationContext,
        "${context.applicationContext.packageName}.fileprovider",
        file
    )
}
