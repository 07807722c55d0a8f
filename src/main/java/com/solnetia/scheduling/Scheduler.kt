package com.solnetia.scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Where the SDK's work runs: network and file work on io, callbacks on main. */
internal object Scheduler {
    lateinit var io: ExecutorService
        private set
    val main = Handler(Looper.getMainLooper())

    fun init() {
        io = Executors.newFixedThreadPool(2)
    }
}
