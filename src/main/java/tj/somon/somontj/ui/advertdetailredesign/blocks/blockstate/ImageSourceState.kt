/*
 * Two image source strings, preview and original, for one picture.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ImageSourceState(
    val preview: String,
    val original: String
)
