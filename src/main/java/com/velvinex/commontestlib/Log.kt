/*
 * A debug logger that prints messages tagged with a timestamp from TimeUtils, but only when
 * IS_LOG_ENABLED is true.
 */
package com.velvinex.commontestlib

object Log {
    const val IS_LOG_ENABLED = false
    fun d(msg: String) {
        if (IS_LOG_ENABLED) println("${TimeUtils.currentTimeMills} MPT_SDK: $msg")
    }
}
