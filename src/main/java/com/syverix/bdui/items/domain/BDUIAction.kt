package com.syverix.bdui.items.domain

/**
 * What a bottom control does when tapped; the server sends the name in lower case, anything else
 * is NONE.
 */
enum class BDUIAction {
    NEXT,
    SKIP,
    PUBLISH,
    NONE;

    companion object {
        fun getAction(value: String?): BDUIAction = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
