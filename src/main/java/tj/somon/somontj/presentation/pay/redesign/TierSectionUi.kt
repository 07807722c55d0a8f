/*
 * Holds a tier section's display state as one immutable value: badge, texts, a tariff list with an
 * optional selection, button settings, display flags, a pending transaction and preview lines.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

/**
 * Unlike RegularSectionUi, descriptionBoldPart cannot be null, and it adds a badge, optional
 * footer discount text and a publish-button flag, but has no visible flag.
 */
data class TierSectionUi(
    val badge: TierBadge,
    val headerTitle: String,
    val descriptionFull: String,
    val descriptionBoldPart: String,
    val descriptionPositionPart: String,
    val footerDiscountText: String?,
    val tariffs: List<TariffEntity>,
    val selectedTariff: TariffEntity?,
    val publishButtonText: String,
    val showPublishButton: Boolean,
    val showWalletEnough: Boolean,
    val waitingTransaction: WaitingTransactionPublish?,
    val showWaitingUi: Boolean,
    val showRejectButton: Boolean,
    val extendRemain: String?,
    val preview: PreviewLines,
)
