package com.syverix.designsystem.components.badge

/**
 * Badge look: tinted fill, solid contrast fill, a border only, or a dark scrim over media.
 */
enum class AppBadgeFill {
    Filled,
    Contrast,
    Outline,
    Overlay,
}
