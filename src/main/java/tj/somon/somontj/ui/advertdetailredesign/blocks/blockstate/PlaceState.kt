/*
 * Pairs a title string with a value string, compared field by field.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class PlaceState(
  val title: String,
  val value: String,
)
