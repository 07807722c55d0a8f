package com.syverix.designsystem.components.field

/**
 * Field container look: a transparent box with a border, or a filled box.
 */
enum class FieldType {
    Outline,
    Filled,
}
