package com.syverix.carsmultiselect.ui.model

/**
 * A chip of the selected block: a whole brand, one model, or the "all" placeholder shown when
 * nothing is selected.
 */
enum class ChipKind {
    PLACEHOLDER,
    BRAND,
    MODEL,
}
