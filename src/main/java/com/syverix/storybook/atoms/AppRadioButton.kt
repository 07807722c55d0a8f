package com.syverix.storybook.atoms

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import com.syverix.storybook.components.appRadioButtonColors

@Composable
@Deprecated("Use AppRadioButton2. Delete statement after full migration to new Theme")
fun AppRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    // Receives the toggled selection state when the button is clicked
    onClick: ((Boolean) -> Unit)? = null
) {
    // If onClick is provided, the RadioButton handles clicks itself.
    // If not, pointer events are awaited here in the initial pass.
    val clickModifier = if (onClick == null) {
        Modifier.pointerInput(Unit) {
            // Keep awaiting every pointer event in the initial pass
            awaitPointerEventScope {
                while (true) {
                    // Events are only awaited, never consumed, so they still reach the
                    // RadioButton.
                    awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }

    // A click passes the opposite of selected: true when unselected, false when selected.
    val clickAction = onClick?.let {
        { it(!selected) }
    }

    // Gets a null onClick when none is passed, so RadioButton then has no click handler.
    RadioButton(
        selected = selected,
        onClick = clickAction,
        modifier = modifier.then(clickModifier),
        enabled = enabled,
        colors = appRadioButtonColors()
    )
}
