/*
 * Holds the input-formatting settings a server sends for a text field. Gson fills it, mapping each
 * snake_case JSON key onto its property through @SerializedName. Every property is nullable, so a
 * key the JSON leaves out stays null.
 */
package com.syverix.bdui.items.remote.formattes

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call.
 */
class InputFormatterRemote (
    @SerializedName("keyboard")
    val keyboard: String? = null,

    @SerializedName("prefix")
    val prefix: String? = null,

    @SerializedName("suffix")
    val suffix: String? = null,

    @SerializedName("min_lines")
    val minLines: Int? = null,

    @SerializedName("max_lines")
    val maxLines: Int? = null,

    @SerializedName("thousand_separator")
    val thousandSeparator: Boolean? = null,

    @SerializedName("thousand_separator_symbol")
    val thousandSeparatorSymbol: String? = null,

    @SerializedName("decimal_separator")
    val decimalSeparator: Boolean? = null,

    @SerializedName("decimal_separator_symbol")
    val decimalSeparatorSymbol: String? = null,

    @SerializedName("max_decimals")
    val maxDecimals: Int? = null,

    @SerializedName("digits_only")
    val digitsOnly: Boolean? = null,

    @SerializedName("max_length")
    val maxLength: Int? = null
)
