package com.syverix.designsystem.components.textarea

import com.syverix.designsystem.components.field.FieldState

/** Picks the field state; earlier conditions take priority over later ones. */
fun resolveTextareaState(
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    hasValue: Boolean,
): FieldState = when {
    // Disabled wins over every other flag, so a disabled field never reports Error or Focused.
    !enabled -> FieldState.Disabled
    readOnly -> FieldState.ReadOnly
    isError -> FieldState.Error
    isFocused -> FieldState.Focused
    hasValue -> FieldState.Filled
    else -> FieldState.Default
}
