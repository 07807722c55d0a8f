package com.syverix.publishpromo.domain.model

/**
 * Снимок плана продвижения для одного объявления.
 *
 * @property advert карточка объявления или null.
 * @property tiers платные продвижения.
 * @property posting блок размещения.
 * @property wallet состояние кошелька или null.
 * @property experimentArm вариант эксперимента.
 * @property uiTexts тексты интерфейса (ключ → строка).
 * @property freeExitLabel подпись кнопки бесплатного продолжения или null.
 */
data class PromoPlan(
    val advert: AdvertPreview?,
    val tiers: List<PromoTier>,
    val posting: PostingBlock,
    val wallet: WalletInfo?,
    val experimentArm: String?,
    val uiTexts: Map<String, String>,
    val freeExitLabel: String?,
)
