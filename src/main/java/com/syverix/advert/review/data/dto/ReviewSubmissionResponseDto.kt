/*
 * Reads the server's reply to a review submission, with when it occurred and the advert id. Gson
 * sets the fields reflectively despite the private setters, and equals, hashCode and toString
 * compare or print both fields.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Sample response body:
 * ```
 * { "occurred": "2025-09-09T17:42:10+05:00", "advert_id": 128814 }
 * ```
 */
class ReviewSubmissionResponseDto {

    /**
     * Corresponds to `occurred` in the response model
     */
    @SerializedName("occurred")
    lateinit var occurred: String
        /**
         * Since this is lateinit, reading it before deserialization sets it throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * Corresponds to `advert_id` in the response model
     */
    @SerializedName("advert_id")
    var adverId: Int = 0
        /**
         * Stays 0 when advert_id is missing from the body.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewSubmissionResponseDto) return false

        if (occurred != other.occurred) return false
        if (adverId != other.adverId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = occurred.hashCode()
        result = 31 * result + adverId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewSubmissionResponseDto(occurred=$occurred, adverId=$adverId)"
    }
}
