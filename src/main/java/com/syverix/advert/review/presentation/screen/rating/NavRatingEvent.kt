/*
 * Navigation signals for the rating screen: go back, or show success.
 */
package com.syverix.advert.review.presentation.screen.rating

sealed class NavRatingEvent{
    data object NavigateBack  : NavRatingEvent()
    data object NavigateToSuccess : NavRatingEvent()
}
