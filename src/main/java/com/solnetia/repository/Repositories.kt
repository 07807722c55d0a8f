package com.solnetia.repository

import android.content.Context
import java.io.File

/** Where the SDK's repositories keep their files: a folder of its own in the app's files. */
internal object Repositories {
    lateinit var storageDir: File
        private set

    fun init(context: Context) {
        storageDir = File(context.filesDir, "solnetia").apply { mkdirs() }
    }
}
