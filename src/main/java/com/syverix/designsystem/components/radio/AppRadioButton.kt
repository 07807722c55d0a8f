/*
 * Renders a Material 3 radio button with design-system colors. When no click handler is given, a
 * pointer-observing modifier is attached instead. appRadioButtonColors reads DsTheme on every
 * call, so both functions must run in composition under that theme.
 */
package com.syverix.designsystem.components.radio

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import com.syverix.designsystem.theme.DsTheme

@Composable
fun AppRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Without a click handler the button is read-only: pointer events are observed in the initial pass.
    val readOnlyModifier = if (onClick == null) {
        // Keyed on Unit, so the coroutine starts once and is not restarted when selected or
        // enabled change.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // Each event is awaited and then dropped without being consumed or acted on.
                    // The loop ends only when the pointerInput coroutine is cancelled.
                    awaitPointerEvent(pass = PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }

    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier.then(readOnlyModifier),
        enabled = enabled,
        colors = appRadioButtonColors(),
    )
}

/**
 * Both disabled states use border.disabled, so disabled selected and unselected buttons share one
 * color.
 */
@Composable
fun appRadioButtonColors(): RadioButtonColors = RadioButtonColors(
    selectedColor = DsTheme.colors.accent.primary,
    unselectedColor = DsTheme.colors.border.default,
    disabledSelectedColor = DsTheme.colors.border.disabled,
    disabledUnselectedColor = DsTheme.colors.border.disabled,
)
