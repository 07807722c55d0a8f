package com.syverix.bdui.items.domain.controls

/**
 * Look of a bottom control button, from the server's type name in lower case; anything else is UNKNOWN and not drawn.
 */
enum class BottomControlType {
    PRIMARY_BUTTON,
    SECONDARY_BUTTON,
    OUTLINED_BUTTON,
    GHOST_BUTTON,
    UNKNOWN;

    companion object {
        fun getType(value: String?): BottomControlType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
