/*
 * Wraps the Material 3 two-state and tri-state checkboxes so that both use one color scheme built
 * from DsTheme and an error flag, and both accept a configurable minimum touch target. When its
 * callback is null, each wrapper appends a pointer-consuming modifier after the caller's modifier.
 * It then provides the touch-target size through a composition local around the Material call.
 * appCheckboxColors reads the theme, so it must run inside composition.
 */
package com.syverix.designsystem.components.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing

@Composable
public fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    minimumInteractiveSize: Dp = AppSpacing.ControlHeight.xs,
) {
    // Without a callback the checkbox is read-only: pointer events are awaited in the
    // Initial pass and otherwise ignored.
    val readOnlyModifier = if (onCheckedChange == null) {
        // Keying pointerInput on Unit starts this coroutine once rather than on every
        // recomposition. The endless loop ends only when Compose cancels it as the modifier leaves
        // composition.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }
    // The provided size reaches only the Material checkbox inside this block, so callers can
    // shrink or enlarge the touch target without affecting siblings.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides minimumInteractiveSize) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.then(readOnlyModifier),
            enabled = enabled,
            colors = appCheckboxColors(error),
        )
    }
}

@Composable
public fun AppTriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    minimumInteractiveSize: Dp = AppSpacing.ControlHeight.xs,
) {
    // Same read-only handling as AppCheckbox, chosen here by onClick being null.
    val readOnlyModifier = if (onClick == null) {
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides minimumInteractiveSize) {
        // Gets the same colors, so a disabled indeterminate box uses background.tertiary, as a
        // disabled checked one does.
        TriStateCheckbox(
            state = state,
            onClick = onClick,
            modifier = modifier.then(readOnlyModifier),
            enabled = enabled,
            colors = appCheckboxColors(error),
        )
    }
}

@Composable
public fun appCheckboxColors(error: Boolean): CheckboxColors {
    val colors = DsTheme.colors
    // The error flag replaces both the unchecked border and the checked fill with accent.negative,
    // so checked and unchecked boxes share one color.
    val unchecked = if (error) colors.accent.negative else colors.border.active
    val checked = if (error) colors.accent.negative else colors.accent.primary
    // The disabled colors ignore error: with error true and enabled false, an unchecked box still
    // uses border.disabled. Colors not listed keep CheckboxDefaults values.
    return CheckboxDefaults.colors(
        checkedColor = checked,
        uncheckedColor = unchecked,
        checkmarkColor = colors.textAndIcon.invertedWB,
        disabledCheckedColor = colors.background.tertiary,
        disabledUncheckedColor = colors.border.disabled,
        disabledIndeterminateColor = colors.background.tertiary,
    )
}
