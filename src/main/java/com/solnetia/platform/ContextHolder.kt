package com.solnetia.platform

import android.content.Context

/** The application context the SDK was initialised with. */
internal object ContextHolder {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context
    }
}
