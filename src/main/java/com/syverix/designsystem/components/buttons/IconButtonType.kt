package com.syverix.designsystem.components.buttons

/**
 * Color roles of [AppIconButton]; each maps to a color set in `iconButtonColors`.
 */
enum class IconButtonType {
    Primary,
    Secondary,
    Outlined,
    Ghost,
    Overlay,
}
