/*
 * Holds an image id with optional small and big thumbnail strings, read from small_thumbnail and
 * big_thumbnail.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class AppImageRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("small_thumbnail") val small: String? = null,
    @SerializedName("big_thumbnail") val big: String? = null,
)
