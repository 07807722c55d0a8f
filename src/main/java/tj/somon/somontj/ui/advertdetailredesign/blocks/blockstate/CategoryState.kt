/*
 * Holds a category's title, description and url as plain strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class CategoryState(
    val title: String,
    val description: String,
    val url: String
)
