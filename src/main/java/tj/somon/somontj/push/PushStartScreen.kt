/*
 * Defines the closed set of screens a push notification can open, each case carrying the id or url
 * it needs. Because the interface is sealed, a when over it must cover every case. Only Splash
 * gets a conversion into the navigation SplashScreen.
 */
package tj.somon.somontj.push

import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

sealed interface PushStartScreen {
    data class AdDetail(val advertId: Int) : PushStartScreen
    data class AuthorAdverts(val authorId: Int) : PushStartScreen
    data class AdvertReviews(val advertId: Int) : PushStartScreen
    data object ProfileReviews : PushStartScreen
    data class Blog(val url: String) : PushStartScreen
    data class Telegram(val url: String) : PushStartScreen
    data class Publish(val advertId: Int) : PushStartScreen
    data class ReviewDeal(val leadId: Int) : PushStartScreen
    data class PersonalAdvert(val advertId: Int, val isHistory: Boolean) : PushStartScreen
    data object Recommendation : PushStartScreen

    data class Splash(
        val tab: Int = -1,
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1L,
        val savedSearchModel: SavedSearchModel? = null
    ) : PushStartScreen

    companion object {
        /**
         * Because it is declared inside the companion, code outside this interface must import it
         * before calling it on a Splash. All four fields pass through unchanged.
         */
        fun Splash.toCiceroneScreen() = Screens.SplashScreen(
            tab = tab,
            savedSearch = savedSearch,
            savedSearchId = savedSearchId,
            savedSearchModel = savedSearchModel
        )
    }
}
