package com.syverix.storybook.common

import androidx.compose.ui.text.input.KeyboardType

/**
 * Keyboard kind of a text field, read from a BDUI formatter's "keyboard" string.
 */
enum class InputType {
    TEXT,
    NUMBER,
    DECIMAL;

    fun toKeyboardType(): KeyboardType = when (this) {
        TEXT -> KeyboardType.Text
        NUMBER -> KeyboardType.Number
        DECIMAL -> KeyboardType.Decimal
    }

    companion object {
        /**
         * Matches the constant name ignoring case; a missing or unknown keyboard gives TEXT.
         */
        fun getType(keyboard: String?): InputType =
            entries.firstOrNull { it.name.equals(keyboard, ignoreCase = true) } ?: TEXT
    }
}
