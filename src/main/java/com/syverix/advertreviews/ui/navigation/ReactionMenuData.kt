package com.syverix.advertreviews.ui.navigation

import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.ui.screen.components.ReviewsHeader
import kotlinx.collections.immutable.ImmutableList

/**
 * Данные для отображения bottom sheet с действиями над отзывом.
 *
 * @param reviewId id отзыва.
 * @param items список действий.
 * @param header опциональный заголовок.
 */
data class ReactionMenuData(
    val reviewId: Int,
    val items: ImmutableList<ReactionMenuItem>,
    val header: ReviewsHeader?,
)
