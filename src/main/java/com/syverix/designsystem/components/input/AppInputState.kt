/*
 * Picks one FieldState by testing the flags in priority order, where the first match wins.
 */
package com.syverix.designsystem.components.input

import com.syverix.designsystem.components.field.FieldState

/** Выводит визуальное состояние поля из его флагов. */
public fun resolveAppInputState(
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    hasValue: Boolean,
): FieldState = when {
    // Disabled outranks everything, so a disabled field with isError true still resolves to
    // Disabled.
    !enabled -> FieldState.Disabled
    readOnly -> FieldState.ReadOnly
    isError -> FieldState.Error
    isFocused && hasValue -> FieldState.Editing
    isFocused -> FieldState.Focused
    hasValue -> FieldState.Filled
    else -> FieldState.Default
}
