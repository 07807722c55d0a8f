/*
 * A one-off event asking the screen to open an advert's details.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import tj.somon.somontj.model.LiteAd

sealed class AuthorEffect {
    data class ShowAdDetails(val ad: LiteAd, val authorAds: Boolean) : AuthorEffect()
}
