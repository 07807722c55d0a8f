package com.syverix.bdui.items.domain

/**
 * Which picker a field opens, from the server's dialog type name in lower case; anything else opens a text input.
 */
enum class DialogType {
    TEXT_INPUT,
    SINGLE_CHOICE,
    MULTI_CHOICE,
    NUMBER_INPUT,
    PRICE_WITH_CURRENCY;

    companion object {
        fun getType(value: String?): DialogType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: TEXT_INPUT
    }
}
