package com.syverix.designsystem.components.field

/**
 * Visual state of a field; [semanticName] is what accessibility services read as its state.
 */
enum class FieldState(val semanticName: String) {
    Default("default"),
    Focused("focused"),
    Editing("editing"),
    Filled("filled"),
    Error("error"),
    Disabled("disabled"),
    ReadOnly("read only"),
}
