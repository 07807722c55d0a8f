package com.syverix.designsystem.components.sheet

/**
 * Vertical alignment of the sheet header's items: centered or top-anchored.
 */
enum class SheetHeaderAlignment {
    Center,
    Top,
}
