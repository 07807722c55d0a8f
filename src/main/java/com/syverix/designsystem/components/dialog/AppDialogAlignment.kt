package com.syverix.designsystem.components.dialog

/**
 * Horizontal alignment of a dialog's header and text.
 */
enum class AppDialogAlignment {
    Left,
    Center,
}
