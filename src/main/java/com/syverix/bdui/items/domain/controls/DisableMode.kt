package com.syverix.bdui.items.domain.controls

/**
 * How a rule's conditions combine: ALL must hold or ANY may; null when the server sends none.
 */
enum class DisableMode {
    ALL,
    ANY;

    companion object {
        fun fromString(value: String?): DisableMode? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
