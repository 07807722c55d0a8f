package com.syverix.publishpromo.domain.model

/**
 * Контекст активного пакета.
 *
 * @property slotsLeftAfter остаток слотов **после** данной публикации.
 * @property validUntil сырая дата ISO YYYY-MM-DD.
 * @property tariffDays число дней тарифа публикации пакетом; см. [applyTariff].
 * @property validUntilText локализованная дата, готовая к отображению.
 *   Предпочитай [validUntilDisplay].
 */
data class PackageCoverage(
    val slotsLeftAfter: Int,
    val slotsTotal: Int,
    val validUntil: String,
    val tariffDays: Int?,
    val validUntilText: String?,
)
