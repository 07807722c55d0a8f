package com.syverix.designsystem.components.listitem

/**
 * Text color roles of a list item; textColor maps each to a textAndIcon color.
 */
enum class TextRole {
    Primary,
    Secondary,
    Tertiary,
    Negative,
}
