package com.syverix.designsystem.components.emptystate

/**
 * Empty state layouts: inline with an icon, inline with an image, or full screen.
 */
enum class AppEmptyStateLayout {
    InlineIcon,
    InlineImage,
    FullScreen,
}
