/*
 * Navigation outcomes for the success flow; closing is the only defined one.
 */
package com.syverix.advert.review.presentation.screen.success

sealed class NavSuccessEvent {
    data object NavigateClose : NavSuccessEvent()
}
