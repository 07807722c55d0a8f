package com.syverix.designsystem.components.listitem

/**
 * Vertical alignment of a list item's leading and trailing slots against its text.
 */
enum class AppListItemAlignment {
    Top,
    Center,
}
