/*
 * A black TextView with centred white text that shows one of a fixed set of messages through
 * setStatus.
 */
package com.solnetia.i0

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** Full-size message over the capturing view about the SDK's state. */
internal class FrameworkStatusView(context: Context) : TextView(context) {

    enum class FrameworkStatus(val message: String) {
        NO_SENSOR("This device lacks the motion sensors capturing needs."),
        INITIALIZING("Preparing the camera…"),
        CHECK_API_FAILED("Capturing is not available for this access token."),
        MODEL_UPLOADED("The model has been uploaded."),
    }

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.BLACK)
        setTextColor(Color.WHITE)
        // Clickable, it takes the touches that land on it, so views beneath cannot be pressed
        // while it covers them.
        isClickable = true
    }

    fun setStatus(status: FrameworkStatus) {
        text = status.message
    }
}
