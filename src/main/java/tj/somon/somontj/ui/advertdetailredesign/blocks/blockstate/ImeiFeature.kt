/*
 * One IMEI detail row, a label paired with its value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ImeiFeature(
    val label: String,
    val value: String
)
