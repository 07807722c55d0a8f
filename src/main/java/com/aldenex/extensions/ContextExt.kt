/*
 * Context helpers for colors, drawables, the soft keyboard, permission checks and resolving a file
 * name from a Uri. getFileName sends content Uris to getContentFileName and handles all other
 * schemes from the path.
 */
package com.aldenex.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File
import kotlin.io.use

fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.getFileName(uri: Uri): String? {
    return when (uri.scheme) {
        "content" -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }
}

/**
 * An empty cursor or a missing display-name column throws inside runCatching and yields null; a
 * null cursor also yields null.
 */
fun Context.getContentFileName(uri: Uri) = runCatching {
    contentResolver.query(uri, null, null, null, null)?.use {
        it.moveToFirst()
        val displayName = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
        it.getString(displayName)
    }
}.getOrNull()

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
