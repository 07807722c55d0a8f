/*
 * Ignores clicks that come less than interval milliseconds after the last accepted one, timed with
 * elapsedRealtime, and passes the rest to onSingleClick.
 */
package com.aldenex.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener(var interval: Int, private val onSingleClick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSingleClick(v)
    }
}
