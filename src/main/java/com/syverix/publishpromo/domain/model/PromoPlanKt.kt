@file:JvmName("PromoPlanKt")

package com.syverix.publishpromo.domain.model

private val ISO_DATE = Regex("""^(\d{4})-(\d{2})-(\d{2})$""")

fun PackageCoverage.validUntilDisplay(): String = validUntilText?.takeIf { it.isNotBlank() }
    ?: formatIsoDateOrSelf(validUntil)

/** Переводит YYYY-MM-DD в DD.MM.YYYY; иначе возвращает строку без изменений. */
public fun formatIsoDateOrSelf(raw: String): String {
    // Only the trimmed value is matched, but a mismatch returns raw untouched, spaces included.
    // Digits are not range-checked: "2024-05-31" gives "31.05.2024".
    val match = ISO_DATE.matchEntire(raw.trim()) ?: return raw
    val (y, m, d) = match.destructured
    return "$d.$m.$y"
}

/** Тариф «По умолчанию», иначе первый из списка. */
fun PromoTier.defaultTariff(): PromoTariff? =
    tariffs.firstOrNull { it.isDefault } ?: tariffs.firstOrNull()

fun PostingBlock.defaultTariff(): PromoTariff? =
    tariffs.firstOrNull { it.isDefault } ?: tariffs.firstOrNull()

/**
 * Тариф пакета: если [PackageCoverage.tariffDays] задан, возвращает тариф с этими
 * днями из [tariffs]. Если не задан или не совпал ни с одним — null.
 */
fun PackageCoverage.applyTariff(tariffs: List<PromoTariff>): PromoTariff? {
    // With tariffDays null there is no package tariff. If several tariffs share those days, the
    // first listed wins.
    val required = tariffDays ?: return null
    return tariffs.firstOrNull { it.days == required }
}
