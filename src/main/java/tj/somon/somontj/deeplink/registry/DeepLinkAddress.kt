package tj.somon.somontj.deeplink.registry

import tj.somon.somontj.push.PushTargetTypes

/**
 * Builders for the `lc://` deeplink addresses that are created in code.
 */
object DeepLinkAddress {
    fun advert(adId: Int): String = "lc://advert/$adId"

    /**
     * Reuses the push target value instead of its own literal.
     */
    fun savedSearchList(): String = PushTargetTypes.FAV_SEARCHES.value

    fun savedSearchResults(searchId: Int, adId: Int): String = "lc://favsearches/$searchId/$adId"

    fun favoriteSearchAd(searchId: Int): String = "lc://favorite_search_ad/$searchId"
}
