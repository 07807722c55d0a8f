package com.syverix.designsystem.components.sectionheader

/**
 * Side of the action label its icon is drawn on.
 */
enum class AppSectionHeaderIconPosition {
    Left,
    Right,
}
