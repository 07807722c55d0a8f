/*
 * Provides Modifier extensions for a click with no visual indication, a click that ignores repeats
 * within a time window, and a tap detector that clears focus and hides the soft keyboard. Each
 * uses composed so its remembered state belongs to the call site.
 */
package com.aldenex.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit = {}
): Modifier = composed {
    val interactionSource = remember { NoRippleInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

fun Modifier.throttledClickable(
    throttleMs: Long = 500,
    onClick: () -> Unit
): Modifier {
    return composed {
        // Holds the time of the last accepted click; starting at zero lets the first click through
        // whenever the clock reading exceeds throttleMs.
        var lastClickTime by remember { mutableStateOf(0L) }
        // Keyed on throttleMs and onClick, so a new lambda or window rebuilds the handler while
        // lastClickTime is kept.
        val onClickThrottled = remember(throttleMs, onClick) {
            {
                val currentTime = com.aldenex.compose.currentTimeMillis()
                // With throttleMs 500, clicks at 1000 and 1300 let only the first through; a click
                // at 1500 passes because 1500 - 1000 >= 500.
                if (currentTime - lastClickTime >= throttleMs) {
                    lastClickTime = currentTime
                    onClick()
                }
            }
        }
        clickable(onClick = onClickThrottled)
    }
}

fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    pointerInput(Unit) {
        val touchSlop = viewConfiguration.touchSlop
        awaitEachGesture {
            // Wait for the first touch down in the Initial pass, before children see it.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val downPosition = down.position
            var isClick = true
            // Reads Initial-pass events until every pointer lifts; any pointer moving past touch
            // slop from the down point marks the gesture as a drag and stops tracking.
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                if (event.changes.any { (it.position - downPosition).getDistance() > touchSlop }) {
                    isClick = false
                    break
                }
            } while (event.changes.any { it.pressed })
            // If it was a tap, clear focus and hide the keyboard
            if (isClick) {
                // Events are only observed, never consumed, so children still receive the same
                // tap.
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        }
    }
}
