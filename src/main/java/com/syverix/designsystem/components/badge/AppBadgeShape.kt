package com.syverix.designsystem.components.badge

/**
 * Badge corners: fully round ends, or small rounded corners.
 */
enum class AppBadgeShape {
    Pill,
    Rounded,
}
