/*
 * Forwards each tapped ad to the listing fragment's click handler.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd

class ItemClickHandler(private val fragment: ListingFragment): (LiteAd) -> Unit {
    override fun invoke(ad: LiteAd) { fragment.onItemClicked(ad) }

}
