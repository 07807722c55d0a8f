/*
 * Immutable data for one gallery entry; poster, image source and video sources are each nullable.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class GalleryItemState(val type: GalleryItemType, val id: String, val autoplayMuted: Boolean, val poster: String?, val src: ImageSourceState?, val sources: VideoSourcesState?)
