/*
 * Holds the text blocks for the my-ads, bulk-action, delete-dialog, snackbar and filter UI, plus
 * number formatting, decoded from one JSON object whose snake_case keys map onto the properties.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterBottomSheetTextsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional: a payload
 * with only "screen_my_ads" decodes with the other six fields null.
 */
@Serializable
data class UiTextsDto(
    @SerialName("screen_my_ads")
    val screenMyAds: ScreenMyAdsTextsDto? = null,
    @SerialName("screen_bulk_actions")
    val screenBulkActions: ScreenBulkActionsTextsDto? = null,
    @SerialName("dialog_delete")
    val dialogDelete: DialogDeleteTextsDto? = null,
    @SerialName("snackbar_success")
    val snackbarSuccess: SnackbarSuccessTextsDto? = null,
    @SerialName("screen_more_filters")
    val screenMoreFilters: ScreenMoreFiltersTextsDto? = null,
    @SerialName("filter_bottom_sheet")
    val filterBottomSheet: FilterBottomSheetTextsDto? = null,
    @SerialName("number_format")
    val numberFormat: NumberFormatDto? = null
)
