/*
 * Models a closed set of seller statistics, where each variant holds one number: a Float rating,
 * or an Int for reviews or membership.
 */
package com.syverix.seller.card.domain.model

sealed interface SellerCardStatistic {
    data class SellerCardStatisticRating(
        val rating: Float
    ) : SellerCardStatistic

    data class SellerCardStatisticReview(
        val value: Int
    ) : SellerCardStatistic

    data class SellerCardStatisticMembership(
        val value: Int
    ) : SellerCardStatistic
}
