/*
 * Wraps either a posting block or a promo tier as one card type exposing a key and tariffs, both
 * read from the wrapped value on every access.
 */
package com.syverix.publishpromo.ui.screen.components

import com.syverix.publishpromo.domain.model.PostingBlock
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.PromoTier

sealed class PromoCardUi {
    abstract val key: String
    abstract val tariffs: List<PromoTariff>

    data class Posting(val posting: PostingBlock) : PromoCardUi() {
        // A constant key, so every Posting shares it.
        override val key: String get() = "posting"
        override val tariffs: List<PromoTariff> get() = posting.tariffs
    }

    data class Tier(val tier: PromoTier) : PromoCardUi() {
        override val key: String get() = tier.slug
        override val tariffs: List<PromoTariff> get() = tier.tariffs
    }
}
