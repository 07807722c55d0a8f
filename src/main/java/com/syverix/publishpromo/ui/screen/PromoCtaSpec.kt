/*
 * Chooses the label, optional subtitle and action of the promo screen's main button from the
 * current card, the selected tariff and the plan's UI texts. resolvePromoCtaSpec tries its cases
 * in a fixed order: a card with coverage opens the package sheet, a tier or paid posting with a
 * tariff pays, and an unpaid posting exits for free.
 */
package com.syverix.publishpromo.ui.screen

import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.screen.components.PromoCardUi
import com.syverix.publishpromo.ui.screen.components.effectiveCoverage
import com.syverix.publishpromo.ui.screen.components.toPayDisplay

data class PromoCtaSpec(
    val text: String,
    val subtitle: String?,
    val action: PromoCtaAction,
)

internal fun resolvePromoCtaSpec(
    plan: PromoPlan,
    card: PromoCardUi,
    tariff: PromoTariff?,
    priceFormat: PromoPriceFormat,
    freeExitFallbackLabel: String,
): PromoCtaSpec? {
    val uiTexts = plan.uiTexts
    val durationCtaPrefix = uiTexts["duration_sheet_cta"]
    /**
     * Shared by the tier case and the fallback paid-posting case; for example, price "99" and
     * daysStr "7 days" give "99 · 7 days".
     */
    val tariffSubtitle = tariff?.let { t ->
        "${t.toPayDisplay(priceFormat)} · ${t.daysStr}"
    }

    /**
     * Coverage takes precedence over every other case; if no package label resolves, no button is
     * shown even when a tariff is set.
     */
    if (card.effectiveCoverage() != null) {
        return resolvePackageApplyCtaLabel(uiTexts, card)
            ?.let { PromoCtaSpec(it, null, PromoCtaAction.OPEN_PACKAGE_SHEET) }
    }

    if (card is PromoCardUi.Tier && tariff != null) {
        val base = card.tier.title
        val prefix = uiTexts["pay_button_prefix"]?.takeIf { it.isNotBlank() }
        // pay_button_prefix counts only when it is non-blank, while duration_sheet_cta counts even
        // when blank; prefix "Buy" and title "Gold" give "Buy Gold".
        val text = when {
            prefix != null -> "$prefix $base"
            durationCtaPrefix != null -> "$durationCtaPrefix $base"
            else -> base
        }
        return PromoCtaSpec(text, tariffSubtitle, PromoCtaAction.PAY)
    }

    if (card is PromoCardUi.Posting && card.posting.isPaid && tariff != null) {
        // A non-blank template has every {price} replaced by the formatted price and gets no
        // subtitle.
        val template = uiTexts["publish_button_paid_template"]?.takeIf { it.isNotBlank() }
        if (template != null) {
            return PromoCtaSpec(template.replace("{price}", tariff.toPayDisplay(priceFormat)), null, PromoCtaAction.PAY)
        }
        val text = card.posting.publishButtonLabel
            ?: durationCtaPrefix
            ?: return null
        return PromoCtaSpec(text, tariffSubtitle, PromoCtaAction.PAY)
    }

    if (card is PromoCardUi.Posting && !card.posting.isPaid) {
        return PromoCtaSpec(
            text = plan.freeExitLabel?.takeIf { it.isNotBlank() } ?: freeExitFallbackLabel,
            subtitle = null,
            action = PromoCtaAction.FREE_EXIT,
        )
    }

    /**
     * Reached by tier or paid-posting cards that have no selected tariff.
     */
    return null
}

/** Текст кнопки оплаты для bottom sheet пакета (`package_sheet_cta`, иначе тариф/платная публикация). */
internal fun resolvePackageApplyCtaLabel(uiTexts: Map<String, String>, card: PromoCardUi): String? =
    uiTexts["package_sheet_cta"] ?: when (card) {
        is PromoCardUi.Tier -> card.tier.title
        is PromoCardUi.Posting -> uiTexts["posting_title_paid"] ?: card.posting.publishButtonLabel
    }
