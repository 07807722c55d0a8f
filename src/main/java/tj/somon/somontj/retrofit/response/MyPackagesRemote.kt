/*
 * Top-level package list response, whose blocks hold the individual package entries.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals and toString are not generated from its properties.
 */
class MyPackagesRemote(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("blocks") val blocks: List<MyPackagesBlockRemote>,
    @SerializedName("show_business_banner_package") val showBusinessBannerPackage: Boolean
)
