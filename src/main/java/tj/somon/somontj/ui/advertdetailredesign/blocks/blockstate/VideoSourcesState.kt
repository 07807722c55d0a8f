/*
 * Describes one video by its two ids, an integer duration and two format strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VideoSourcesState(
  val id: String,
  val cloudinaryId: String,
  val duration: Int,
  val videoMp4: String,
  val videoMov: String,
)
