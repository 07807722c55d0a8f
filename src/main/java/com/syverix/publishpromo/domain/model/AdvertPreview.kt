package com.syverix.publishpromo.domain.model

/**
 * Карточка объявления.
 *
 * @property priceText строка цены или null, если цена не указана.
 * @property imageUrl URL изображения или null.
 */
data class AdvertPreview(
    val id: Long,
    val title: String,
    val priceText: String?,
    val imageUrl: String?
)
