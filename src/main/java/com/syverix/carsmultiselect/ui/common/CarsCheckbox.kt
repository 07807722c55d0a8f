/*
 * Draws a themed tri-state checkbox for display only; the Boolean overload maps to On or Off and
 * delegates to the state overload.
 */
package com.syverix.carsmultiselect.ui.common

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.buttonPrimary
import com.syverix.palette.textPrimary

@Composable
fun CarsCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
) = CarsCheckbox(
    state = if (checked) ToggleableState.On else ToggleableState.Off,
    modifier = modifier
)

@Composable
fun CarsCheckbox(
    state: ToggleableState,
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, this handler is not restarted on recomposition; it awaits each Initial-pass
    // event and does nothing with it until its coroutine is cancelled.
    val swallowPointerModifier = Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
            }
        }
    }

    // A zero minimum interactive size lets the checkbox keep its drawn size instead of being
    // enlarged to the touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // With onClick null the checkbox does not toggle itself; its look changes only when the
        // caller passes a new state.
        TriStateCheckbox(
            state = state,
            onClick = null,
            modifier = modifier.then(swallowPointerModifier),
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.buttonPrimary,
                uncheckedColor = MaterialTheme.colorScheme.textPrimary,
                checkmarkColor = MaterialTheme.colorScheme.backgroundPrimary
            )
        )
    }
}
