package com.syverix.designsystem.components.alert

/**
 * Alert layouts: Compact (icon and title), Standard (adds text) and Card (adds caption and content).
 */
enum class AppAlertStyle {
    Compact,
    Standard,
    Card,
}
