/*
 * Holds the decoded JSON body of an advert detail response, mapping snake_case keys onto
 * properties and nesting permission, bottom bar, action bar and block DTOs.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to null, false or an empty
 * block list instead of failing.
 */
@Serializable
data class AdvertDetailResponseDto(
    @SerialName("ad_id")
    val adId: String? = null,
    @SerialName("rubric_id")
    val rubricId: String? = null,
    @SerialName("share_url")
    val shareUrl: String? = null,
    val permissions: PermissionsDto? = null,
    @SerialName("bottom_bar")
    val bottomBar: BottomBarDto? = null,
    @SerialName("action_bar")
    val actionBar: ActionBarDto? = null,
    @SerialName("driving_license_enabled")
    val drivingLicenseEnabled: Boolean = false,
    val blocks: List<AdvertBlockDto> = emptyList()
)
