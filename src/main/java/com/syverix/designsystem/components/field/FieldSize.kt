package com.syverix.designsystem.components.field

/**
 * Field heights: Lg 56, Md 48 and Sm 40 dp.
 */
enum class FieldSize {
    Lg,
    Md,
    Sm;

    companion object {
        val Large: FieldSize get() = Lg
        val Medium: FieldSize get() = Md
        val Small: FieldSize get() = Sm
    }
}
