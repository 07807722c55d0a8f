/*
 * Gson-mapped label with optional text and color, both nullable.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class LabelRemote(
    @SerializedName("text") val text: String?=null,
    @SerializedName("color") val color: String?=null,
)
