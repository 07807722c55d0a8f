/*
 * Describes a developer with optional display text, a logo and color, and a list of
 * NewBuildingInfoRemote entries under the info key.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote

/**
 * Only id is required when building one in Kotlin; the JSON key url_slug fills slug, while
 * address_link and url stay separate strings.
 */
class DeveloperRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("address_link") val addressLink: String? = null,
    @SerializedName("url_slug") val slug: String? = null,
    @SerializedName("info") val info: List<NewBuildingInfoRemote>? = null,
    @SerializedName("url") val url: String? = null,

    )
