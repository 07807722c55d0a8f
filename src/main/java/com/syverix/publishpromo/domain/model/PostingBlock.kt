package com.syverix.publishpromo.domain.model

/**
 * Блок размещения объявления.
 *
 * @property bullets пункты описания размещения.
 * @property tariffs тарифы разового размещения.
 */
data class PostingBlock(
    val isPaid: Boolean,
    val bullets: List<TierBullet>,
    val tariffs: List<PromoTariff>,
    val coveredByPackage: PackageCoverage?,
    val publishButtonLabel: String?,
)
