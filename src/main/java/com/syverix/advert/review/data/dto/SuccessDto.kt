package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Sample response content:
 * ```
 * "success": {
 *     "title": "Спасибо, оценка сохранена",
 *     "subtitle": "Нажмите «Закрыть».",
 *     "cta_close": "Закрыть"
 * }
 * ```
 */
class SuccessDto {
    /** Corresponds to `success.title` in the response. */
    @SerializedName("title")
    lateinit var title: String
        private set

    /** Corresponds to `success.subtitle` in the response. */
    @SerializedName("subtitle")
    lateinit var subtitle: String
        private set

    /** Corresponds to `success.cta_close` in the response. */
    @SerializedName("cta_close")
    lateinit var ctaClose: String
        private set

    /**
     * All three fields are lateinit. If success lacks any of these keys, equals, hashCode and
     * toString throw on access.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessDto) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (ctaClose != other.ctaClose) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals, so equal instances hash alike.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + ctaClose.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessDto(title=$title, subtitle=$subtitle, ctaClose=$ctaClose)"
    }
}
