/*
 * Helpers that make a view take up system-bar insets as extra padding or margin, added to the
 * value it had when the helper was called. Each add helper takes a snapshot of the starting value
 * and installs one insets listener on the receiver, replacing any earlier one. It can zero the
 * handled inset type in what it passes down to children. It then asks for an insets pass, which
 * waits until the view is attached.
 */
package com.aldenex.insets

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

fun View.recordInitialPadding(): InitialPadding =
    InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Views whose layout params aren't MarginLayoutParams get zero for every side.
 */
fun View.recordInitialMargin(): InitialMargin =
    InitialMargin(
        l = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
        t = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
        r = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
        b = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0,
    )

fun View.requestApplyInsetsWhenAttached() {
    // A view that isn't attached has no window to dispatch insets from, so the request waits for
    // the attach callback.
    if (isAttachedToWindow) {
        requestApplyInsets()
        return
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The listener removes itself, so the request happens only on the first attach.
            v.removeOnAttachStateChangeListener(this)
            v.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

/**
 * The listener sits on the receiver but pads target, so one view can forward insets to another;
 * target's other three paddings are read fresh on each pass.
 */
fun View.addSystemTopPadding(target: View, consume: Boolean) {
    val initialPadding = target.recordInitialPadding()

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        // With an initial top of 16 and a 24 px status bar, this sets 40 on every pass.
        target.setPadding(
            target.paddingLeft,
            initialPadding.t + topInset,
            target.paddingRight,
            target.paddingBottom,
        )

        if (!consume) insets
        else WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE).build()
    }

    requestApplyInsetsWhenAttached()
}

fun View.addSystemBottomPadding(target: View, consume: Boolean) {
    val initialPadding = target.recordInitialPadding()

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        target.setPadding(
            target.paddingLeft,
            target.paddingTop,
            target.paddingRight,
            initialPadding.b + bottomInset,
        )

        if (!consume) insets
        else WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE).build()
    }

    requestApplyInsetsWhenAttached()
}

fun View.addSystemTopMargin(consume: Boolean) {
    val initialMargin = recordInitialMargin()

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        // updateLayoutParams casts to MarginLayoutParams, so the view's layout params must be of
        // that type.
        view.updateLayoutParams<MarginLayoutParams> {
            topMargin = initialMargin.t + topInset
        }

        if (!consume) insets
        else WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE).build()
    }

    requestApplyInsetsWhenAttached()
}
