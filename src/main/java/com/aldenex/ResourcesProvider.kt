/*
 * Declares lookups for strings (plain or formatted), integers and drawable ids by name, and
 * exposes the raw Resources object.
 */
package com.aldenex

import android.content.res.Resources
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

interface ResourcesProvider {

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String
    fun getInteger(@IntegerRes id: Int): Int
    fun getDrawableIdOrZero(name: String): Int
    fun getString(@StringRes id: Int): String
    fun resources(): Resources
}
