package com.syverix.advertreviews.ui.screen

import com.syverix.advertreviews.domain.model.ReactionType

/**
 * События, порождаемые UI экрана отзывов объявления.
 */
sealed class AdvertReviewsEvent {
    data object LoadInitial : AdvertReviewsEvent()
    /**
     * A separate event from LoadInitial, so a repeat after an error can be told apart.
     */
    data object Retry : AdvertReviewsEvent()
    data object LoadNextPage : AdvertReviewsEvent()
    data object OnLeaveReviewClicked : AdvertReviewsEvent()
    /**
     * Carries no URL; the receiver decides what the link opens.
     */
    data object OnInfoLinkClicked : AdvertReviewsEvent()
    /**
     * Routed through events like any other action.
     */
    data object OnBackPressed : AdvertReviewsEvent()

    /** Нажали кнопку сортировки. */
    data object OnSortClicked : AdvertReviewsEvent()

    /** Выбрали новый тип сортировки. */
    data class ChangeSort(val sortKey: String) : AdvertReviewsEvent()

    /** Нажали меню на карточке отзыва. */
    data class OnReactionMenuClicked(val reviewId: Int) : AdvertReviewsEvent()

    /** Выбрали реакцию в меню отзыва. */
    data class OnReactionSent(val type: ReactionType) : AdvertReviewsEvent()
}
