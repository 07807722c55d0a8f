/*
 * Defines a closed set of four serializable screen types, each a data class carrying the ids it
 * needs plus optional strings that default to null; because ReviewScreen is sealed, a `when` over
 * it must cover all four.
 */
package com.syverix.advert.review.presentation.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class ReviewScreen {
    @Serializable
    data class Rating(
        val advertId: Int,
        val leadId: Int,
        val channel: String,
        @SerialName("case") val case: String? = null,
        val view: String? = null,
    ) : ReviewScreen()

    /**
     * NegativeReason has the same fields, defaults and serial names as Rating.
     */
    @Serializable
    data class NegativeReason(
        val advertId: Int,
        val leadId: Int,
        val channel: String,
        @SerialName("case") val case: String? = null,
        val view: String? = null,
    ) : ReviewScreen()

    @Serializable
    data class Success(val advertId: Int) : ReviewScreen()

    /**
     * Here advertId is optional and defaults to -1 when omitted, unlike the other screens.
     */
    @Serializable
    data class DealDialog(
        val leadId: Int,
        val channel: String,
        @SerialName("case") val case: String? = null,
        val advertId: Int = -1,
        val occurred: String? = null,
        val view: String? = null,
    ) : ReviewScreen()
}
