/*
 * Builds stable semantics test tags for the apply-promotion screen's ad cards, checkboxes and
 * pricing options, keyed by ad id or duration. It also exposes a hidden semantics value for the
 * number of selected ads.
 */
package com.syverix.sellercabinet.ui.screen.promotion.apply

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ApplyPromoTestTags {

    fun adCard(id: Long) = "apply_promo_ad_card_$id"
    fun adCardCheckbox(id: Long) = "apply_promo_ad_checkbox_$id"
    fun pricingOption(durationDays: Int) = "apply_promo_pricing_option_$durationDays"
    /**
     * Derived from the option tag, so 30 days gives apply_promo_pricing_option_30_price.
     */
    fun pricingOptionPrice(durationDays: Int) = "${pricingOption(durationDays)}_price"
    fun pricingOptionDiscount(durationDays: Int) = "${pricingOption(durationDays)}_discount"

    // Semantics-property key for invisible testability (see `selectedAdCount` extension below).
    private val SelectedAdCountKey = SemanticsPropertyKey<Int>("SelectedAdCount")

    var SemanticsPropertyReceiver.selectedAdCount by SelectedAdCountKey
}
