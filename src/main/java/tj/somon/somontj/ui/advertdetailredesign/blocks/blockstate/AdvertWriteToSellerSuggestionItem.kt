/*
 * Pairs a suggestion's id with its text as an immutable value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertWriteToSellerSuggestionItem(
    val id: String,
    val text: String
)
