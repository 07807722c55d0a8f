package com.syverix.designsystem.components.alert

/**
 * Alert meaning, which picks its background, text and icon colors and default icon.
 */
enum class AppAlertType {
    Info,
    Warning,
    Good,
    Tech,
    Negative,
}
