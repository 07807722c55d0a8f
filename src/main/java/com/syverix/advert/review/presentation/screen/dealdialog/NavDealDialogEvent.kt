package com.syverix.advert.review.presentation.screen.dealdialog

/**
 * Cancel is a class rather than an object, so each call creates a new instance.
 */
sealed class NavDealDialogEvent {
    /** Сделка состоялась → переход к отзыву */
    class Positive(val advertId: Int, val leadId: Int) : NavDealDialogEvent()
    /** Сделка не состоялась → переход к отзыву */
    class Negative(val advertId: Int, val leadId: Int) : NavDealDialogEvent()
    /** Закрываем диалог */
    class Cancel : NavDealDialogEvent()
}
