package com.syverix.designsystem.components.buttons

/**
 * How [AppButtonStack] places its buttons: one column, or equal-width cells in a row, in content
 * or reverse order.
 */
enum class ButtonStackLayout {
    Vertical,
    Horizontal,
    HorizontalReverse,
}
