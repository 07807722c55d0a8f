/*
 * Pairs a VIN number string with its vinVerified flag as one value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VinAdvertBlockState(
  val vinVerified: Boolean,
  val vinNumber: String,
)
