package com.syverix.postad.internal.flows.images

import com.syverix.postad.internal.flows.imageuploader.ImageSlot

/**
 * Локальное состояние одного фото в сетке.
 *
 * @param localId       стабильный идентификатор фото, он же ключ ячейки сетки.
 * @param slot          загрузка конкретного слота.
 */
internal data class PhotoSlot(
    val localId: String,
    val slot: ImageSlot,
)
