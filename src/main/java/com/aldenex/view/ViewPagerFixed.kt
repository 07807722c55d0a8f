/*
 * A ViewPager whose touch interception catches any exception from the base implementation and
 * reports the event as not intercepted.
 */
package com.aldenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerFixed(
    context: Context,
    attrs: AttributeSet?
): ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
            // Returning false leaves the event to the child views.
            false
        }
    }

}
