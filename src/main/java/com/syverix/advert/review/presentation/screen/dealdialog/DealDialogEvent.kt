/*
 * User actions on the deal dialog: a positive or negative answer, dismissal, and retry.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

sealed class DealDialogEvent {
    class PositiveEvent : DealDialogEvent()
    class NegativeEvent : DealDialogEvent()
    object Dismiss : DealDialogEvent()
    object Retry : DealDialogEvent()
}
