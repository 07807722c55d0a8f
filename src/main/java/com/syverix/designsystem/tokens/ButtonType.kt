package com.syverix.designsystem.tokens

/**
 * Button color roles; each maps to a color set in `buttonColors`.
 */
enum class ButtonType {
    Primary,
    Secondary,
    Negative,
    SoftNegative,
    Outlined,
    Ghost,
    GhostNegative,
}
