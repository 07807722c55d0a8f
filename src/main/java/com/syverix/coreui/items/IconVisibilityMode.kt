package com.syverix.coreui.items

/**
 * How an item hides an absent icon: GONE frees its space, INVISIBLE keeps it.
 */
enum class IconVisibilityMode {
    GONE,
    INVISIBLE,
}
