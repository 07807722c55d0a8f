/*
 * Defines a closed set of events that the personal ad card UI passes to its handler. Because the
 * set is sealed, a `when` over it can cover every case. Events that need data carry it as fields,
 * and the rest are singleton objects.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

sealed class PersonalAdCardEvent {
    data object Back : PersonalAdCardEvent()
    data object Retry : PersonalAdCardEvent()

    /**
     * The flag tells the handler whether to show or hide the history.
     */
    data class ShowHistory(val show: Boolean) : PersonalAdCardEvent()
    /**
     * The price arrives already formatted as display text, not as a number.
     */
    data class ScoreClicked(val formattedPrice: String) : PersonalAdCardEvent()
    data object ShowStatistics : PersonalAdCardEvent()
    data object ShowPaid : PersonalAdCardEvent()
    data object ShowPaidRise : PersonalAdCardEvent()
    data object ShowFreeRise : PersonalAdCardEvent()
    data object UpdateAdvert : PersonalAdCardEvent()
    data object TopAdvert : PersonalAdCardEvent()
    data object ActivateAdvert : PersonalAdCardEvent()
    data object RestoreAdvert : PersonalAdCardEvent()
    data object ViewAdvert : PersonalAdCardEvent()
    data object EditAdvert : PersonalAdCardEvent()
    data object HideAdvert : PersonalAdCardEvent()
    data object DeleteAdvert : PersonalAdCardEvent()
    /**
     * Emitted by WaitingTransactionItem, which sends 0 when the transaction has no id.
     */
    data class CancelOrder(val transactionId: Long) : PersonalAdCardEvent()
}
