/*
 * Holds a location block's title, address and coordinates; radius defaults to null and
 * isApproximate to false.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class LocationAdvertBlockState(
  val title: String,
  val address: String,
  val latitude: Double,
  val longitude: Double,
  val radius: Float? = null,
  val isApproximate: Boolean = false,
)
