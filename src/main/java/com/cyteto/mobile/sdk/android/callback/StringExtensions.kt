package com.cyteto.mobile.sdk.android.callback

/** The string without any whitespace. */
fun String.removeWhitespaces(): String = replace(Regex("\\s"), "")
