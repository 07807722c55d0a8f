/*
 * Immutable screen state whose defaults describe an empty promo before any params are pushed.
 */
package com.syverix.sellercabinet.ui.screen.score

data class ScoreVipPromoState(
    val adId: Long = 0,
    val fixKey: String = "",
    val arm: String? = null,
    val uiTexts: Map<String, String> = emptyMap(),
) {
    /**
     * Reads the keys score_promo_benefit_1 through score_promo_benefit_4 in order on every access
     * and skips missing or blank texts. With only _1 and _3 set, it yields two items in that
     * order.
     */
    val benefits: List<String>
        get() = (1..4).mapNotNull { uiTexts["score_promo_benefit_$it"]?.takeIf { value -> value.isNotBlank() } }

    companion object
}
