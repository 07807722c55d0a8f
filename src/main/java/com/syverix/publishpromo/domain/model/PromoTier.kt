package com.syverix.publishpromo.domain.model

/**
 * One step on the promo sheet.
 *
 * @property slug stable identifier of the tier, also reported to analytics.
 * @property title human-readable tier name.
 * @property subtitle short tagline rendered under the title (optional).
 * @property highlights compact chips shown near the title.
 * @property bullets feature lines rendered under the subtitle. Empty list ⇒ section is skipped.
 * @property isDefault true for the free tier the sheet lands on.
 * @property coveredByPackage owned package that already includes this tier, if any.
 * @property tariffs priced options for this tier — one entry per duration option. Empty when
 *   the tier cannot be bought on its own.
 */
data class PromoTier(
    val slug: String,
    val title: String,
    val subtitle: String?,
    val highlights: List<TierHighlight>,
    val bullets: List<TierBullet>,
    val isDefault: Boolean,
    val coveredByPackage: PackageCoverage?,
    val tariffs: List<PromoTariff>,
)
