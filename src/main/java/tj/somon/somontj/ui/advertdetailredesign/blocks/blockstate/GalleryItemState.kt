/*
 * One gallery entry of a given type, with a nullable poster, image source and video sources.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class GalleryItemState(
    val type: GalleryItemType,
    val id: String,
    val autoplayMuted: Boolean,
    val poster: String?,
    val src: ImageSourceState?,
    val sources: VideoSourcesState?
)
