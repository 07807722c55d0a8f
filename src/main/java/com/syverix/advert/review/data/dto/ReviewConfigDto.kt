package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only Gson's reflective field writes fill this. The private setters keep it read-only elsewhere.
 */
class ReviewConfigDto {
    /** Corresponds to `advert` in the response model. */
    @SerializedName("advert")
    lateinit var advert: AdvertDto
        private set

    /** Corresponds to `success` in the response model. */
    @SerializedName("success")
    lateinit var success: SuccessDto
        private set

    /** Corresponds to `negative_flow` in the response model. */
    @SerializedName("negative_flow")
    lateinit var negativeFlow: List<FlowBlockDto>
        private set

    /** Corresponds to `positive_flow` in the response model. */
    @SerializedName("positive_flow")
    lateinit var positiveFlow: List<FlowBlockDto>
        private set

    /** Corresponds to `promo` in the response model. */
    @SerializedName("promo")
    var promo: PromoDto? = null
        private set

    /**
     * Reads every lateinit field, so comparing an instance whose response lacked one of these keys
     * throws instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewConfigDto) return false

        if (advert != other.advert) return false
        if (success != other.success) return false
        if (negativeFlow != other.negativeFlow) return false
        if (positiveFlow != other.positiveFlow) return false
        if (promo != other.promo) return false

        return true
    }

    /**
     * Like equals, this throws when a lateinit field was never set.
     */
    override fun hashCode(): Int {
        var result = advert.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + negativeFlow.hashCode()
        result = 31 * result + positiveFlow.hashCode()
        // Promo is optional, so a missing one contributes 0 to the hash.
        result = 31 * result + (promo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ReviewConfigDto(advert=$advert, success=$success, negativeFlow=$negativeFlow, positiveFlow=$positiveFlow, promo=$promo)"
}
