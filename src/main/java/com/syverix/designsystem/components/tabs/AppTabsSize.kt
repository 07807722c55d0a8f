package com.syverix.designsystem.components.tabs

/**
 * Tab sizes; item height, padding, icon size and shapes are derived in AppTabs.
 */
enum class AppTabsSize {
    Sm,
    Md,
    Lg,
}
