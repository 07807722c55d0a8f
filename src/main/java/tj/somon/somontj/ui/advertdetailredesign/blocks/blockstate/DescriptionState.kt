/*
 * Pairs the text to show with a maximum line count.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class DescriptionState(
    val text: String,
    val maxLines: Int
)
