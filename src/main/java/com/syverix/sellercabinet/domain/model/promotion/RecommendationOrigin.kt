package com.syverix.sellercabinet.domain.model.promotion

/**
 * Where a recommended purchase started: a tap on the card or on its call to action.
 */
enum class RecommendationOrigin(val analyticsValue: String) {
    CARD("card"),
    CTA("cta"),
}
