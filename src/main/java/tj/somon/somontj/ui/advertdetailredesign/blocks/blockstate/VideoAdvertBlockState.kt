/*
 * Wraps one youtubeVideoId string as a value with generated equality and copy.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VideoAdvertBlockState(
  val youtubeVideoId: String,
)
