/*
 * User actions on the request sheet; the view model's handleEvent sends each one to its own
 * handler.
 */
package com.syverix.advert.review.presentation.screen.requestsheet

sealed class ReviewRequestSheetEvent {
    data object CtaYesClick : ReviewRequestSheetEvent()
    data object CtaNoClick : ReviewRequestSheetEvent()
    data object AdvertClick : ReviewRequestSheetEvent()
    data object Dismiss : ReviewRequestSheetEvent()
}
