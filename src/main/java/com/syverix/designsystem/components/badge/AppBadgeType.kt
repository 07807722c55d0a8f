package com.syverix.designsystem.components.badge

/**
 * Badge meaning, which picks its colors; Overlay is a scrim label for media.
 */
enum class AppBadgeType {
    Neutral,
    Info,
    Good,
    Warning,
    Negative,
    Overlay,
}
