/*
 * Helpers for views and fragments: opening a URL, padding views by system-bar insets, and
 * debounced clicks. doOnApplyWindowInsets is the core: it records the view's padding once,
 * installs an insets listener that hands that padding to a block, and makes sure an insets pass is
 * requested. The two padding helpers build on it.
 */
package com.aldenex.extensions

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

import com.aldenex.R
import com.aldenex.helper.SingleClickListener

fun Fragment.openBrowser(
    url: String?,
    errorString: String = getString(R.string.chat_message_web_url_open_error)
) {
    try {
        // If no app can handle the view intent, or startActivity fails for another reason, a toast
        // shows errorString with url appended directly, so a null url shows as "null".
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    } catch (e: Exception) {
        Toast.makeText(
            requireContext(),
            errorString + url,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Insets are read from this view, but the padding goes on targetView. For example, a 24 px status
 * bar and 8 px XML top padding give 32, not an extra 24 on each pass.
 */
fun View.addSystemTopPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, windowInsets, initialPadding ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        targetView.updatePadding(top = insets.top + initialPadding.top)
        // When consumed, the top system-bar inset is zeroed in the insets passed onward, so child
        // views do not pad for it again.
        return@doOnApplyWindowInsets if (isConsumed) {
            WindowInsetsCompat.Builder(windowInsets).apply {
                setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(Rect(insets.left, 0, insets.right, insets.bottom))
                )
            }.build()
        } else
            windowInsets
    }
}

fun View.addSystemBottomPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { view, windowInsets, initialPadding ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        targetView.updatePadding(
            bottom = insets.bottom + initialPadding.bottom
        )
        // This mirrors the top variant: only the bottom inset is zeroed for views further down.
        return@doOnApplyWindowInsets if (isConsumed) {
            WindowInsetsCompat.Builder(windowInsets).apply {
                setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(Rect(insets.left, insets.top, insets.right, 0))
                )
            }.build()
        } else
            windowInsets
    }
}

fun View.doOnApplyWindowInsets(block: (View, insets: WindowInsetsCompat, paddings: Rect) -> WindowInsetsCompat) {
    // Padding is captured before any insets arrive, so each later dispatch adds to the original
    // values instead of piling up.
    val initialPadding = recordInitialPaddingForView(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v, insets, initialPadding) }
    // Setting the listener alone does not trigger a dispatch.
    requestApplyInsetsWhenAttached()
}

fun recordInitialPaddingForView(view: View) = Rect(
    view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom
)

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        // A request made before attach would be lost, so it waits for the first attach and then
        // unregisters so it runs only once.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

@JvmOverloads
fun View.setSingleOnClickListener(delay: Int = 2000, onSingleClick: (View) -> Unit) {
    // Java callers also get an overload without delay, which passes 2000 to SingleClickListener.
    setOnClickListener(SingleClickListener(delay, onSingleClick))
}
