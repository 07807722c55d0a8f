package com.syverix.storybook.components.textfields

/**
 * @param thousandSeparator whether to group thousands with spaces
 * @param suffix suffix, appended after a space
 * @param prefix prefix
 * TextAreaValueFormatter(true, "Eth", null) -> "123 294 123 Eth"
 * TextAreaValueFormatter(true, "Eth", "~") -> "~123 294 123 Eth"
 * TextAreaValueFormatter(false, "Eth", null) -> "123294123 Eth"
 * TextAreaValueFormatter(false, "Eth", "~") -> "~11234.123 Eth"
 * TextAreaValueFormatter(false, null, "~") -> "~1234.123"
 */
public data class TextAreaValueFormatter(
    val thousandSeparator: Boolean,
    val suffix: String?,
    val prefix: String?,
)
