/*
 * Forwards a favorite toggle on an ad, with its checked flag, to the listing fragment.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd

class ItemFavoriteClickHandler(private val fragment: ListingFragment): (LiteAd, Boolean) -> Unit {
    override fun invoke(ad: LiteAd, isChecked: Boolean) { fragment.onItemFavoriteClicked(ad, isChecked) }
}
