/*
 * Deeplink targets as a sealed set, so a `when` over a destination can be exhaustive and every
 * such `when` must handle any member added here. Data objects stand for fixed screens and compare
 * equal by type alone. Data classes carry the ids a target needs and compare by those values.
 */
package tj.somon.somontj.deeplink.registry

/**
 * A parsed, platform-agnostic deeplink target.
 */
sealed interface DeepLinkDestination {
    data object Home : DeepLinkDestination

    data object Profile : DeepLinkDestination

    /** Reviews list of the user's profile. */
    data object ProfileReviews : DeepLinkDestination

    data object MyAds : DeepLinkDestination

    data object Favorites : DeepLinkDestination

    data object Payments : DeepLinkDestination

    data object Recommendation : DeepLinkDestination

    data object Settings : DeepLinkDestination

    data object Login : DeepLinkDestination

    data object PostAd : DeepLinkDestination

    data object Packages : DeepLinkDestination

    data object ChatList : DeepLinkDestination

    data object SavedSearchList : DeepLinkDestination

    data object SavedSearches : DeepLinkDestination

    data class SavedSearchResults(val userId: Int, val searchId: Int) : DeepLinkDestination

    /**
     * `adId` is nullable, so this target can be built from a search id alone.
     */
    data class SavedSearchAd(val searchId: Int, val adId: Int?) : DeepLinkDestination

    data class AdvertDetail(val advertId: Int) : DeepLinkDestination

    data class AuthorAdverts(val authorId: Int) : DeepLinkDestination

    data class Publish(val advertId: Int) : DeepLinkDestination

    data class Category(val categoryId: Int) : DeepLinkDestination

    /**
     * Unlike the other id-bearing targets, both ids stay as Strings, and `advertId` may be null.
     */
    data class SearchResultFallback(val searchId: String, val advertId: String?) : DeepLinkDestination

    /** Blog / news article; `target` is the article identifier as sent. */
    data class Blog(val target: String) : DeepLinkDestination

    data object NewBuildings : DeepLinkDestination

    /** A specific new building identified by its slug. */
    data class NewBuilding(val slug: String) : DeepLinkDestination

    data class ReviewDeal(val leadId: Int) : DeepLinkDestination

    data class AdvertReviews(val advertId: Int) : DeepLinkDestination

    data object WalletTopUp : DeepLinkDestination

    /**
     * `userId` may be null while `adId` is always required.
     */
    data class MyAdStats(val userId: Int?, val adId: Int) : DeepLinkDestination

    /**
     * Same shape as `MyAdStats`: a nullable user id and a required ad id.
     */
    data class HistoryAd(val userId: Int?, val adId: Int) : DeepLinkDestination

    data class Telegram(val target: String) : DeepLinkDestination

    data object Unknown : DeepLinkDestination
}
