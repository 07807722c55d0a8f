package com.syverix.publishpromo.data.remote.mapper

import com.syverix.publishpromo.data.remote.dto.AdvertPreviewDto
import com.syverix.publishpromo.data.remote.dto.BulletDto
import com.syverix.publishpromo.data.remote.dto.HighlightDto
import com.syverix.publishpromo.data.remote.dto.PackageCoverageDto
import com.syverix.publishpromo.data.remote.dto.PostingDto
import com.syverix.publishpromo.data.remote.dto.PromoPlanDto
import com.syverix.publishpromo.data.remote.dto.TariffDto
import com.syverix.publishpromo.data.remote.dto.TierDto
import com.syverix.publishpromo.data.remote.dto.WalletDto
import com.syverix.publishpromo.domain.model.AdvertPreview
import com.syverix.publishpromo.domain.model.BulletState
import com.syverix.publishpromo.domain.model.PackageCoverage
import com.syverix.publishpromo.domain.model.PostingBlock
import com.syverix.publishpromo.domain.model.PromoPlan
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.PromoTier
import com.syverix.publishpromo.domain.model.TierBullet
import com.syverix.publishpromo.domain.model.TierHighlight
import com.syverix.publishpromo.domain.model.WalletInfo

/**
 * Переводит wire-модель плана продвижения в доменную [PromoPlan].
 *
 * Неполные элементы списков пропускаются, а не роняют весь маппинг.
 * Платное размещение ([mapPosting]) включено, только если есть хотя бы один тариф.
 */
class PromoPlanMapper {

    /**
     * Entries of uiTexts with a null value are dropped, so a key sent with null looks the same as
     * a missing key. freeExitLabel is null both when freeExit is absent and when it has no label.
     */
    fun mapToDomain(dto: PromoPlanDto): PromoPlan = PromoPlan(
        advert = dto.advert?.let(::toDomain),
        tiers = dto.tiers.mapNotNull { it?.let(::toDomain) },
        posting = mapPosting(dto.posting),
        wallet = dto.wallet?.let(::toDomain),
        experimentArm = dto.experimentArm,
        uiTexts = dto.uiTexts.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(),
        freeExitLabel = dto.freeExit?.label,
    )

    fun mapPosting(posting: PostingDto?): PostingBlock {
        // A missing posting block yields an unpaid, empty block rather than null, so
        // PromoPlan.posting is always populated.
        if (posting == null) {
            return PostingBlock(
                isPaid = false,
                bullets = emptyList(),
                tariffs = emptyList(),
                coveredByPackage = null,
                publishButtonLabel = null,
            )
        }
        // Tariffs are filtered before the block is built because isPaid depends on how many
        // survive. For example, a paid posting whose two tariffs both lack toPay ends up with
        // isPaid false.
        val tariffs = posting.tariffs.mapNotNull { it?.let(::toDomain) }
        return PostingBlock(
            isPaid = posting.isPaid && tariffs.isNotEmpty(),
            bullets = posting.bullets.mapNotNull { it?.let(::toDomain) },
            tariffs = tariffs,
            coveredByPackage = posting.coveredByPackage?.let(::toDomain),
            publishButtonLabel = posting.publishButtonLabel,
        )
    }

    /** Превью объявления; без `id` его не к чему привязать. */
    fun toDomain(dto: AdvertPreviewDto): AdvertPreview? = dto.id
        ?.let { AdvertPreview(id = it, title = dto.title ?: "", priceText = dto.priceText, imageUrl = dto.imageUrl) }

    /**
     * Уровень без непустых `slug` и `title` или без единого тарифа пропускается
     * ([mapNotNull]), а не роняет декод.
     */
    fun toDomain(dto: TierDto): PromoTier? {
        // A slug made only of spaces counts as missing, so the tier is dropped before its title or
        // tariffs are examined.
        val slug = dto.slug?.takeIf { it.isNotBlank() } ?: return null
        val title = dto.title?.takeIf { it.isNotBlank() } ?: return null
        val tariffs = dto.tariffs.mapNotNull { it?.let(::toDomain) }
        // Even a tier flagged isDefault is discarded when every one of its tariffs fails
        // validation.
        if (tariffs.isEmpty()) return null
        return PromoTier(
            slug = slug,
            title = title,
            subtitle = dto.subtitle,
            highlights = dto.highlights.mapNotNull { it?.let(::toDomain) },
            bullets = dto.bullets.mapNotNull { it?.let(::toDomain) },
            isDefault = dto.isDefault,
            coveredByPackage = dto.coveredByPackage?.let(::toDomain),
            tariffs = tariffs,
        )
    }

    /** Пункт буста без label — вообще ничего; иконка опциональна. */
    fun toDomain(dto: HighlightDto): TierHighlight? {
        val label = dto.label?.takeIf { it.isNotBlank() } ?: return null
        return TierHighlight(icon = dto.icon ?: "", label = label)
    }

    /** Пункт без label или с неизвестным состоянием пропускается. */
    fun toDomain(dto: BulletDto): TierBullet? {
        val label = dto.label?.takeIf { it.isNotBlank() } ?: return null
        // Matching is exact and case-sensitive, so "Included" or a null state drops the bullet.
        val state = when (dto.state) {
            "included" -> BulletState.INCLUDED
            "excluded" -> BulletState.EXCLUDED
            "unavailable" -> BulletState.UNAVAILABLE
            else -> return null
        }
        return TierBullet(label = label, state = state, badge = dto.badge)
    }

    fun toDomain(dto: TariffDto): PromoTariff? {
        // Each of id, days and toPay is mandatory; the first one that is missing rejects the
        // tariff.
        val id = dto.id ?: return null
        val days = dto.days ?: return null
        val toPay = dto.toPay ?: return null
        // Базовая цена не выше оплаты означает отсутствие скидки.
        val basePrice = dto.basePrice ?: toPay
        val isDiscounted = basePrice > toPay
        // Example: basePrice 500 with toPay 400 keeps 500, the sent discountPercent (or 0) and
        // basePriceStr. basePrice 300 with toPay 400 sets basePrice to 400, discount to 0 and
        // basePriceText to null, so the base price never ends up below the amount to pay.
        return PromoTariff(
            id = id,
            days = days,
            daysStr = dto.daysStr ?: "",
            basePrice = if (isDiscounted) basePrice else toPay,
            toPay = toPay,
            discountPercent = if (isDiscounted) (dto.discountPercent ?: 0) else 0,
            isDefault = dto.isDefault,
            toPayText = dto.toPayStr,
            basePriceText = if (isDiscounted) dto.basePriceStr else null,
        )
    }

    /** Покрытие пакетом; без оставшихся или общего числа слотов его нет. */
    fun toDomain(dto: PackageCoverageDto): PackageCoverage? {
        val slotsLeftAfter = dto.slotsLeftAfter ?: return null
        val slotsTotal = dto.slotsTotal ?: return null
        // Only the slot counts are required; an absent validUntil becomes an empty string, while
        // tariffDays and validUntilText may stay null.
        return PackageCoverage(
            slotsLeftAfter = slotsLeftAfter,
            slotsTotal = slotsTotal,
            validUntil = dto.validUntil ?: "",
            tariffDays = dto.tariffDays,
            validUntilText = dto.validUntilStr,
        )
    }

    /** Кошелёк без баланса или без валюты отбрасывается. */
    fun toDomain(dto: WalletDto): WalletInfo? {
        val balance = dto.balance ?: return null
        val currency = dto.currency ?: return null
        // balanceText stays null when balance_str is absent, and that alone does not reject the
        // wallet.
        return WalletInfo(balance = balance, currency = currency, balanceText = dto.balanceStr)
    }

}
