/*
 * Actions the success sheet reports; swipe dismissal and the close button both send CloseEvent.
 */
package com.syverix.advert.review.presentation.screen.success

sealed class SuccessEvent {
    data object CloseEvent : SuccessEvent()
}
