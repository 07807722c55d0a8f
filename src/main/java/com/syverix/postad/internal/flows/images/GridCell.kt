package com.syverix.postad.internal.flows.images

/**
 * Ячейка сетки фотографий.
 * [Photo] — реальное фото, [Add] — ячейка «Добавить» с плюсиком.
 */
internal sealed interface GridCell {
    /**
     * Cell identity: a photo cell takes its localId and the single add tile a fixed key.
     */
    val key: String

    data class Photo(val photo: PhotoSlot) : GridCell {
        override val key: String get() = photo.localId
    }

    data object Add : GridCell {
        override val key: String get() = "add_tile"
    }
}
