/*
 * Groups the price, old price and salary strings and the extras; priceAmount alone may be omitted.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class PriceState(
  val price: String,
  val oldPrice: String,
  val salary: String,
  val extras: List<String>,
  val priceAmount: String = "",
)
