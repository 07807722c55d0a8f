package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * @property leadId Corresponds to `lead_id` in the response model.
 * @property places Corresponds to `places` in the response model.
 * @property listingExcludeRubricIds Corresponds to `listing_exclude_rubric_ids` in the response model.
 * @property advert Corresponds to `advert` in the response model.
 * @property uiTexts  Corresponds to `ui_texts` in the response model.
 * @property promo Corresponds to `promo` in the response model.
 */
data class RequestSheetDto(
    @SerializedName("lead_id") val leadId: Int? = null,
    @SerializedName("places") val places: List<String> = emptyList(),
    @SerializedName("listing_exclude_rubric_ids") val listingExcludeRubricIds: List<Int> = emptyList(),
    @SerializedName("advert") val advert: RequestSheetAdvertDto? = null,
    @SerializedName("ui_texts") val uiTexts: RequestSheetUiTextsDto? = null,
    @SerializedName("promo") val promo: PromoDto? = null,
)
