package com.syverix.designsystem.tokens

/**
 * Corner form of a button; [shape] turns it into a shape for a size.
 */
enum class ButtonForm {
    Square,
    Rounded,
}
