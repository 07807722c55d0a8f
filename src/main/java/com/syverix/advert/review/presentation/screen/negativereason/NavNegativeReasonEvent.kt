/*
 * Navigation outcomes for the negative-reason screen: go back or show success.
 */
package com.syverix.advert.review.presentation.screen.negativereason

sealed class NavNegativeReasonEvent {
    data object NavigateBack : NavNegativeReasonEvent()
    data object NavigateToSuccess : NavNegativeReasonEvent()
}
