package com.syverix.designsystem.components.chip

/**
 * Chip look: a bordered transparent chip or a filled one.
 */
enum class AppChipFill {
    Outline,
    Filled,
}
