/*
 * Input settings for the IMEI field: keyboard, prefix and suffix, line bounds, a digits-only flag
 * and a length cap. Each is nullable, so a missing key reads as null rather than zero or false.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ImeiFormatterRemote(
    @field:SerializedName("keyboard")
    val keyboard: String? = null,

    @field:SerializedName("prefix")
    val prefix: String? = null,

    @field:SerializedName("suffix")
    val suffix: String? = null,

    @field:SerializedName("min_lines")
    val minLines: Int? = null,

    @field:SerializedName("max_lines")
    val maxLines: Int? = null,

    @field:SerializedName("digits_only")
    val digitsOnly: Boolean? = null,

    @field:SerializedName("max_length")
    val maxLength: Int? = null,
)
