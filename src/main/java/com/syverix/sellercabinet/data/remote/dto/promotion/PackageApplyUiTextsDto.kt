/*
 * Groups the texts for the package-apply screen and its confirm, limit-exceeded and error sheets,
 * each decoded from its own snake_case JSON key.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sheet_error has a default, so JSON without that key still decodes, while a missing key for
 * any other field fails.
 */
@Serializable
data class PackageApplyUiTextsDto(
    @SerialName("screen_package_apply") val screenPackageApply: ScreenPackageApplyTextsDto,
    @SerialName("sheet_confirm_apply") val sheetConfirmApply: SheetConfirmApplyTextsDto,
    @SerialName("sheet_limit_exceeded") val sheetLimitExceeded: SheetLimitExceededTextsDto,
    @SerialName("sheet_error") val sheetError: SheetErrorTextsDto = SheetErrorTextsDto(),
)
