/*
 * One-shot effects the reviews screen emits, covering sheets, the review flow, back navigation and
 * messages; AdvertReviewsNavigationManager is typed on this class.
 */
package com.syverix.advertreviews.ui.screen

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.advertreviews.domain.model.Sorting
import kotlinx.collections.immutable.ImmutableList

/**
 * Одноразовые эффекты экрана отзывов объявления.
 */
sealed class AdvertReviewsEffect {
    data class ShowInfoSheet(val sheet: ReviewsInfoSheet) : AdvertReviewsEffect()

    /**
     * Holds a lead id, the same kind of value AdvertReviewsNavigator.onOpenReviewFlow takes.
     */
    data class OpenReviewFlow(val leadId: Int) : AdvertReviewsEffect()

    /**
     * As a data object, every emission is the same instance, so any two NavigateBack effects are
     * equal.
     */
    data object NavigateBack : AdvertReviewsEffect()

    data class ShowMessage(val message: AdvertReviewsMessage) : AdvertReviewsEffect()

    /** Открыть bottom sheet сортировки. */
    data class ShowSortingSheet(
        val sorting: Sorting,
        val currentSort: String,
    ) : AdvertReviewsEffect()

    /** Открыть bottom sheet меню реакций для отзыва. */
    data class ShowReactionMenu(
        val reviewId: Int,
        val items: ImmutableList<ReactionMenuItem>,
        val advert: AdvertInfo?,
    ) : AdvertReviewsEffect()
}
