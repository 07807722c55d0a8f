package com.syverix.publishpromo.domain.model

/**
 * Тариф размещения или продвижения.
 *
 * @property isDefault тариф по умолчанию; см. [defaultTariff].
 * @property toPayText отформатированная сумма к оплате для отображения.
 * @property basePriceText отформатированная базовая цена для отображения.
 */
data class PromoTariff(
    val id: Long,
    val days: Int,
    val daysStr: String,
    val basePrice: Double,
    val toPay: Double,
    val discountPercent: Int,
    val isDefault: Boolean,
    val toPayText: String? = null,
    val basePriceText: String? = null,
)
