package com.velvinex.commontestlib

import kotlin.time.Clock
import kotlin.time.Instant

object TimeUtils {
    // Reference point: timestamps are milliseconds elapsed since this object was initialised
    private val startTime: Instant = Clock.System.now()
    /**
     * The count starts when TimeUtils is first touched, so early readings are near zero.
     */
    val currentTimeMills
        get() = (Clock.System.now() - startTime).inWholeMilliseconds
}
