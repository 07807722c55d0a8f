/*
 * Runs a loop for each gesture that follows the pointers from the first press until every pointer
 * lifts, and clears focus only if no pointer moved past the touch slop.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus after a tap; gestures that move beyond the touch slop keep the focus.
internal class ClearFocusOnTouch(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val touchSlop = viewConfiguration.touchSlop
        awaitEachGesture {
            // The Initial pass sees events before child handlers, so a press on a child control is
            // seen here too, and nothing is consumed.
            val down = awaitFirstDown(pass = PointerEventPass.Initial)
            val downPosition = down.position
            var isScrolling = false
            do {
                val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                // Distance is measured from the first down point, so with a touchSlop of 8 a
                // pointer 10 away ends the gesture as a scroll.
                if (event.changes.any { (it.position - downPosition).getDistance() > touchSlop }) {
                    isScrolling = true
                    break
                }
            } while (event.changes.any { it.pressed })
            if (!isScrolling) focusManager.clearFocus()
        }
    }
}
