/*
 * Turns a push-notification target string into navigation through the Cicerone router. Two fixed
 * targets reset the stack to a splash screen with preset arguments. Any other target is parsed as
 * a URI. Two path segments are read as a phone id and an ad id, and one segment is read as a
 * saved-search id. Lookups use blockingGet, so they block the caller, and most failures end on a
 * plain splash root.
 */
package tj.somon.somontj.model.interactor.push

import android.net.Uri

import javax.inject.Inject

import retrofit2.HttpException

import com.github.terrakok.cicerone.Router

import timber.log.Timber

import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.favorites.searches.SearchRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.Requests

class PushInteractor @Inject constructor(
    private val router: Router,
    val schedulers: SchedulersProvider,
    private val searchRepository: SearchRepository
) {

    fun processPushNotification(target: String) {
        try {
            when (target) {
                "lc://favsearches" -> {
                    router.newRootChain(Screens.SplashScreen(1, false, -1L))
                    return
                }
                "lc://messages" -> {
                    router.newRootChain(Screens.SplashScreen(3))
                    return
                }
            }

            // For a path such as /abc/42 the segments are ["abc", "42"], so "abc" becomes the
            // phone id and "42" the ad id.
            val targetUri = Uri.parse(target)
            val segments = targetUri.pathSegments
            when {
                segments.size == 2 -> {
                    val phoneId = segments[0]
                    val adIdValue = segments[1]

                    try {
                        // A non-numeric ad id throws NumberFormatException, which is not an
                        // HttpException, so the catch only logs and returns without navigating.
                        val adId = adIdValue.toInt()
                        val observable = Requests.getAdvertRx(adId)
                            .subscribeOn(schedulers.io())

                        // The fetched ad is discarded; the call only has to succeed without
                        // throwing before the ad screen opens.
                        observable.blockingGet()
                        // Setting the splash screen as root and then pushing the ad leaves the ad
                        // on top with splash beneath it.
                        router.newRootScreen(Screens.SplashScreen())
                        router.navigateTo(Screens.Ad(adId))
                        return
                    } catch (e: Exception) {
                        // Only an HTTP error response falls back to treating the first segment as
                        // a saved-search id.
                        if (e is HttpException) {
                            processSearchId(phoneId)
                        }
                        Timber.v("No ad with id $adIdValue")
                        return
                    }

                    // Not reached after the ad navigation, so a found ad keeps the ad screen
                    // on top.
                    processSearchId(phoneId)

                }

                segments.size == 1 -> {
                    val value = segments[0]
                    processSearchId(value)
                }

                else -> {
                    // Covers zero segments and three or more.
                    router.newRootScreen(Screens.SplashScreen())
                }

            }
        } catch (e: Exception) {
            router.newRootScreen(Screens.SplashScreen())
        }
    }

    private fun processSearchId(searchId: String) {
        try {
            // With no favourite searches at all, the app goes to a plain splash root and the id is
            // not looked up.
            val searches: List<SavedSearchModel> = searchRepository.favoriteSearch(false).blockingGet()

            if (searches.size == 0) {
                Timber.v("Search no found %s", searchId)
                router.newRootScreen(Screens.SplashScreen())
            } else {
                try {
                    // A non-numeric id or a failed lookup falls to the inner catch, which still
                    // opens the saved-searches splash, only without a selected search.
                    val searchFound = searchRepository.getSavedSearch(searchId.toInt())
                        .observeOn(schedulers.io()).blockingGet()

                    router.newRootChain(Screens.SplashScreen(1, true, -1L,
                        searchFound))
                } catch (ignored: Exception) {
                    router.newRootChain(Screens.SplashScreen(1, true, -1L))
                }
            }

        } catch (e: Exception) {
            // Reached when loading the favourite-search list itself fails.
            Timber.v("No saved search with id $searchId")
            router.newRootScreen(Screens.SplashScreen())
        }

    }
}
