package com.syverix.designsystem.components.listitem

/**
 * Icon color roles of a list item; iconColor maps each to a textAndIcon color.
 */
enum class IconRole {
    Primary,
    Secondary,
    Tertiary,
    Negative,
}
