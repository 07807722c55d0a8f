/*
 * Defines every event the redesigned advert-publishing screen can send: screen start, back, retry,
 * tariff chip taps, tariff dialog results, publish and continue clicks, and transaction
 * rejections. Each group has one variant per tier (premium, top, regular), so handlers can tell
 * which section the event came from.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * Because the class is sealed, a `when` expression over these events must cover every subclass or
 * add an else branch.
 */
sealed class PublishAdvertRedesignEvent {
    data object OnScreenStart : PublishAdvertRedesignEvent()

    data object OnBack : PublishAdvertRedesignEvent()

    data object OnRetryClick : PublishAdvertRedesignEvent()

    data class OnPremiumTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data class OnTopTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data class OnRegularTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data class OnPremiumTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data class OnTopTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data class OnRegularTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    /**
     * Of the three publish clicks, only the top one carries a tariff.
     */
    data class OnTopPublishClick(val tariff: TariffEntity) : PublishAdvertRedesignEvent()

    data object OnPremiumPublishClick : PublishAdvertRedesignEvent()

    data object OnRegularPublishClick : PublishAdvertRedesignEvent()

    data object OnContinueClick : PublishAdvertRedesignEvent()

    /**
     * A rejection carries only the transaction id as a Long, not the tariff.
     */
    data class OnPremiumTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent()

    data class OnTopTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent()

    data class OnRegularTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent()
}
