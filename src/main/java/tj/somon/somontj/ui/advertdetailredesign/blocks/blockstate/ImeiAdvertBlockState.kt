/*
 * IMEI block state: verified flag, title, feature rows, and an expansion flag that defaults to
 * false.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ImeiAdvertBlockState(
    val imeiVerifiedStatus: Boolean,
    val title: String,
    val features: List<ImeiFeature>,
    val isExpanded: Boolean = false
)
