package com.syverix.designsystem.components.tabs

/**
 * How tabs share the row: Fill stretches every tab to an equal width, Hug sizes each to its content.
 */
enum class AppTabsDistribution {
    Fill,
    Hug,
}
