/*
 * Shows a Material 3 checkbox in the app's colors with a caller-chosen minimum touch size; with no
 * change handler it is display-only and gets an extra pointer-input loop.
 */
package com.syverix.storybook.atoms

import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.storybook.components.appCheckBoxColors

@Deprecated("AppCheckbox is deprecated.")
@Composable
fun AppCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    size: Dp = 24.dp,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {

    // Without a change handler, keep awaiting pointer events in the initial pass
    val clickModifier = if (onCheckedChange == null) {
        // Keyed on Unit, this coroutine is not restarted on recomposition; the loop ends only when
        // the modifier leaves and the coroutine is cancelled.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(pass = PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }

    // Lowers the touch target Material enforces to size, so the default 24 dp box is not padded to
    // the larger standard minimum.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides size,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.then(clickModifier),
            enabled = enabled,
            colors = appCheckBoxColors(),
        )
    }
}
