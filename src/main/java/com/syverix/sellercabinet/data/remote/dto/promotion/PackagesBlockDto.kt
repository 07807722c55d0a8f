/*
 * Models a promotion block that lists VAS packages, decoded with kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "packages" selects this PromotionBlockDto subclass; missing fields decode as an
 * empty list or null.
 */
@Serializable
@SerialName("packages")
data class PackagesBlockDto(
    val packages: List<VasPackageDto> = emptyList(),
    @SerialName("ui_texts") val uiTexts: PackagesBlockUiTextsDto? = null,
) : PromotionBlockDto()
