/*
 * Decodes, with kotlinx.serialization, one page of ads together with the wallet, service, sorting
 * and UI-text data sent alongside it.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "next" key decodes as null, and "ui_texts" maps to uiTexts.
 */
@Serializable
data class WalletAdsResponseDto(
    val service: WalletServiceInfoDto,
    val wallet: WalletDto,
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>,
    val sorting: SortingDto,
    @SerialName("ui_texts")
    val uiTexts: WalletApplyUiTextsDto
)
