/*
 * Carries a seller id, title, subtitle and a list of suggestion items.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertWriteToSellerBlockState(
    val sellerId: String,
    val title: String,
    val subtitle: String,
    val suggestions: List<AdvertWriteToSellerSuggestionItem>
)
