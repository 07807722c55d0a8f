/*
 * Feature list block state with an expansion flag; collapsedLimit defaults to Int.MAX_VALUE.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class FeatureBlockState(
    val features: List<FeatureItemState>,
    val isExpanded: Boolean = false,
    val collapsedLimit: Int = Int.MAX_VALUE,
)
