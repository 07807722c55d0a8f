/*
 * One feature row as a key and value string pair.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class FeatureItemState(
    val key: String,
    val value: String
)
