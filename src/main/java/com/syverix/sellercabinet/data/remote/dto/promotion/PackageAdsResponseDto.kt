/*
 * Decodes, with kotlinx.serialization, the server reply listing the ads for a promotion package,
 * with the package info, a count, an optional next-page link, the ads, sorting and UI texts.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only next and config have defaults, so either may be missing from the JSON; without a default,
 * any other missing field makes decoding fail.
 */
@Serializable
data class PackageAdsResponseDto(
    @SerialName("package") val packageInfo: PackageApplyInfoDto,
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>,
    val sorting: SortingDto,
    val config: PackageAdsConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: PackageApplyUiTextsDto,
)
