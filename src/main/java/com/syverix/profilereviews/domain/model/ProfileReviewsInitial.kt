/*
 * Bundles the starting data: UI texts, tabs, an optional alert and promo, and separate pending and
 * completed review lists.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReviewsInitial(
    val uiTexts: ProfileReviewsUiTexts,
    val tabs: ImmutableList<Tab>,
    val alert: ProfileReviewsAlert?,
    val promo: Promo?,
    val pending: ProfileReviewsList,
    val completed: ProfileReviewsList,
)
