/*
 * Bundles a section's display state as one immutable value: header and description texts, a tariff
 * list with an optional chosen tariff, button text, display flags, a pending transaction and
 * preview lines.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

/**
 * As a data class, instances with equal fields compare equal, and copy() gives a changed variant;
 * descriptionBoldPart may be null.
 */
data class RegularSectionUi(
    val headerTitle: String,
    val descriptionFull: String,
    val descriptionBoldPart: String?,
    val descriptionPositionPart: String,
    val tariffs: List<TariffEntity>,
    val publishButtonText: String,
    val showWalletEnough: Boolean,
    val showPriceSelector: Boolean,
    val regularSelected: TariffEntity?,
    val waitingTransaction: WaitingTransactionPublish?,
    val showWaitingUi: Boolean,
    val showRejectButton: Boolean,
    val extendRemain: String?,
    val preview: PreviewLines,
    val visible: Boolean,
)
