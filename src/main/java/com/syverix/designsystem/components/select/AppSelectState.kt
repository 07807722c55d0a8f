package com.syverix.designsystem.components.select

import com.syverix.designsystem.components.field.FieldState

/**
 * Pure field-state resolver for the select fields.
 * Precedence is `Disabled` → `ReadOnly` → `Error` → `Open` → `Focused` → `Filled` → `Default`.
 * This is a plain (non-`@Composable`) pure function.
 */
internal fun resolveAppSelectState(
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    isOpen: Boolean,
    isFocused: Boolean,
    hasValue: Boolean,
): AppSelectState =
    when {
        // The first true branch wins, so a disabled field in error shows Disabled and an open
        // field in error shows Error.
        !enabled -> AppSelectState.Disabled
        readOnly -> AppSelectState.ReadOnly
        isError -> AppSelectState.Error
        isOpen -> AppSelectState.Open
        isFocused -> AppSelectState.Focused
        hasValue -> AppSelectState.Filled
        else -> AppSelectState.Default
    }

/**
 * Pure (non-`@Composable`) display resolver for a select trigger's value slot:
 * empty→null, single→that value, multi→the first value followed by [moreSuffix].
 * [moreLabel] maps the count of the remaining values to the caller-localized text.
 */
internal fun selectDisplayValue(
    selectedValues: List<String>,
    moreLabel: (Int) -> String,
): String? =
    when {
        // For example, ["A", "B", "C"] gives "A, " + moreLabel(2). moreLabel is never called for
        // zero or one value.
        selectedValues.isEmpty() -> null
        selectedValues.size == 1 -> selectedValues.first()
        else -> "${selectedValues.first()}${moreSuffix(selectedValues, moreLabel)}"
    }

/**
 * The `", <moreLabel(N)>"` suffix appended after the first value, where N is the number of
 * values after the first one.
 */
internal fun moreSuffix(
    selectedValues: List<String>,
    moreLabel: (Int) -> String,
): String = ", ${moreLabel(selectedValues.size - 1)}"

/**
 * Visual state of a select field; [toFieldState] gives the field look, where an open select looks
 * focused.
 */
enum class AppSelectState {
    Default,
    Focused,
    Open,
    Filled,
    Error,
    Disabled,
    ReadOnly;

    fun toFieldState(): FieldState = when (this) {
        Default -> FieldState.Default
        Focused, Open -> FieldState.Focused
        Filled -> FieldState.Filled
        Error -> FieldState.Error
        Disabled -> FieldState.Disabled
        ReadOnly -> FieldState.ReadOnly
    }
}
