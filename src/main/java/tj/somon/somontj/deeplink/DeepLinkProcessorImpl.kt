/*
 * Turns incoming deep links into navigation. Links that carry an id (advert, success, author,
 * new-building project) are parsed from a Bundle and reported through callbacks. Menu-style links
 * record a code and restart navigation at the splash screen. Values meant for the next screen are
 * kept in private fields, and each getter resets its field after one read, so every value is
 * consumed once. Network checks subscribe on the io scheduler and call back on the ui scheduler,
 * so results arrive after the method has returned.
 */
package tj.somon.somontj.deeplink

import android.os.Bundle

import com.github.terrakok.cicerone.Router
import com.syverix.repository.NewBuildingRepository

import io.reactivex.rxkotlin.subscribeBy

import java.net.HttpURLConnection

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import tj.somon.somontj.Screens
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.realm.Advertises

/**
 * Every injection shares this one instance, so values stored before newRootChain are still there
 * when the restarted screens read them.
 */
@Singleton
class DeepLinkProcessorImpl @Inject constructor(
    private val router: Router,
    private val schedulers: SchedulersProvider,
    private val commonRepository: CommonRepository,
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val newBuildingRepository: NewBuildingRepository
) : DeepLinkProcessor {

    /**
     * -1 means no pending menu code; the process methods below store codes such as 111 or 999
     * here.
     */
    private var menuType = -1
    private var categoryId = -1
    private var argsNewBuildings: NewBuildingsFlowArgs? = null
    private var newBuildingsDeeplink = false
    private var pendingSavedSearchTab = false
    /**
     * Last id parsed by processSuccessDeeplink, reused when that method gets a null bundle; stays
     * -1 if nothing was ever parsed.
     */
    private var publishAdvertIdCache = -1

    /**
     * Returns the deep-link ID either from [deepLink]["id"] or by
     * extracting it from [deepLink]["deep_link_uri"] with [uriIdRegex].
     * The query and fragment are stripped from the URI before matching; "-1" is returned when nothing matches.
     */
    fun resolveDeeplinkId(deepLink: Bundle, uriIdRegex: Regex): String {
        val id = deepLink.getString("id")
        // A blank id or the literal "-1" falls through to the URI, so a placeholder id never wins
        // over the link path.
        if (!id.isNullOrBlank() && id != "-1") return id

        val uri = deepLink.getString("deep_link_uri").orEmpty()
        // Example: "…/adv/4512?ref=1#top" becomes "…/adv/4512", and ADV_ID_URI_REGEX then captures
        // "4512"; the regex is unanchored, so the pattern may appear anywhere in the path.
        val cleaned = uri.substringBefore('?').substringBefore('#')
        return uriIdRegex.find(cleaned)?.groupValues?.get(1) ?: "-1"
    }

    override fun processAdvertDeepLink(
        deepLink: Bundle,
        onCheckAdvertSuccess: (advertId: Int) -> Unit,
        onCheckAdvertTemp: () -> Unit,
        onCheckAdvertFail: () -> Unit,
        onAdvertUnavailable: (advertId: Int) -> Unit
    ) {
        // For example, "4512_7" gives advert 4512, while a non-numeric prefix such as "abc_1"
        // makes toInt throw and ends in onCheckAdvertFail.
        val id = resolveDeeplinkId(deepLink, ADV_ID_URI_REGEX)
        try {
            // Only the part before the first '_' is the advert id.
            val extractedId = id.substringBefore("_").toInt()
            commonRepository.checkAdvert(extractedId)
                .subscribeOn(schedulers.io())
                .doOnSuccess {
                    // Only a 200 body is cached, and this runs on the io thread before observeOn.
                    // The local copy is therefore written before the success callback runs. Cache
                    // errors are only logged and don't change the outcome.
                    if (it.code() != HttpURLConnection.HTTP_OK) return@doOnSuccess
                    val body = it.body() ?: return@doOnSuccess
                    runCatching { Advertises.createOrUpdateAd(body.string()) }
                        .onFailure { error -> Timber.w(error, "Failed to cache ad %d from deep-link", extractedId) }
                }
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { onCheckAdvertFail() },
                    onSuccess = { response ->
                        when (response.code()) {
                            // 200 means success, 302 temporary, 404 unavailable; any other code,
                            // or an error in the stream, ends in onCheckAdvertFail.
                            HttpURLConnection.HTTP_OK -> onCheckAdvertSuccess(extractedId)
                            HttpURLConnection.HTTP_MOVED_TEMP -> onCheckAdvertTemp()
                            HttpURLConnection.HTTP_NOT_FOUND -> onAdvertUnavailable(extractedId)
                            else -> onCheckAdvertFail()
                        }
                    }
                )
        } catch (numberFormatException: Exception) {
            // Only synchronous failures, such as the id parse, land here; network errors reach the
            // onError handler instead.
            onCheckAdvertFail()
        }
    }

    override fun processSuccessDeeplink(
        deepLink: Bundle?,
        onCheckAdvertSuccess: (advertId: Int) -> Unit,
        onCheckAdvertFail: () -> Unit
    ) {
        if (deepLink != null) {
            val id = resolveDeeplinkId(deepLink, SUCCESS_ID_URI_REGEX)
            try {
                publishAdvertIdCache = id.substringBefore("_").toInt()
                onCheckAdvertSuccess(publishAdvertIdCache)
            } catch (e: Exception) {
                onCheckAdvertFail()
            }
        } else {
            // A null bundle repeats the last cached id, or -1 if none has been parsed yet.
            onCheckAdvertSuccess(publishAdvertIdCache)
        }
    }

    override fun processAuthorAdvertsDeeplink(
        deepLink: Bundle?,
        onExtractAuthorId: (authorId: String) -> Unit
    ) {
        if (deepLink != null) {
            // Passes the id through unchanged, including "-1" when neither the id extra nor the
            // URI matches.
            onExtractAuthorId(resolveDeeplinkId(deepLink, AUTHOR_ID_URI_REGEX))
        }
    }

    override fun processNewBuildingProjectDeeplink(
        deepLink: Bundle,
        onNewBuildingFailureLoading: () -> Unit,
        openNewBuildingList: () -> Unit
    ) {
        try {
            // The id must be the last path segment, with an optional trailing slash:
            // "/new-buildings/abc/" gives "abc", while a bare "/new-buildings" gives null.
            val projectId = Regex("""/new-buildings/([^/]+)/?$""")
                .find(deepLink.getString("deep_link_uri").orEmpty())
                ?.groupValues?.get(1)

            if (projectId == null) {
                // The flag is set without args, so the reader sees a new-buildings deep link with
                // null args and opens the plain list.
                newBuildingsDeeplink = true
                openNewBuildingList()
                return
            }

            newBuildingRepository.getNewBuildingCard(projectId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { onNewBuildingFailureLoading() },
                    onSuccess = { card ->
                        if (card != null) {
                            newBuildingsDeeplink = true
                            // The args are stored before openNewBuildingList so that the opened
                            // flow can read them through getNewBuildingsArgs.
                            argsNewBuildings = NewBuildingsFlowArgs(
                                true,
                                card.project,
                            )
                            openNewBuildingList()
                        } else {
                            onNewBuildingFailureLoading()
                        }
                    }
                )
        } catch (e: Exception) {
            onNewBuildingFailureLoading()
        }
    }

    override fun processProfileDeeplink() {
        // Each menu link in this group stores its own code and then restarts at SplashScreen(4);
        // the restarted screens pick up the code through getNavigateTypeFromDeeplink.
        this.menuType = 111
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processProfileReviewsDeeplink() {
        this.menuType = 112
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processPackagesDeeplink() {
        this.menuType = 333
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processMyAdvertsDeeplink() {
        this.menuType = 666
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processWalletDeepLink() {
        this.menuType = 888
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processSettingsDeepLink() {
        this.menuType = 999
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processLoginDeepLink() {
        this.menuType = 1000
        router.newRootChain(Screens.SplashScreen(4))
    }

    override fun processPaymentsDeepLink() {
        this.menuType = 777
        router.newRootChain(Screens.SplashScreen(4))
    }

    /**
     * Chats, post-ad and favourite links store no menu code; only the splash argument differs.
     */
    override fun processChatsDeepLink() {
        router.newRootChain(Screens.SplashScreen(3))
    }

    override fun processPostAdDeepLink() {
        router.newRootChain(Screens.SplashScreen(2))
    }

    override fun processFavoriteDeepLink(isFavoriteSearches: Boolean) {
        router.newRootChain(Screens.SplashScreen(1, isFavoriteSearches))
    }

    override fun processCategoryDeepLink(
        deepLink: String,
        processCategoryFail: () -> Unit
    ) {
        // The category id is stored before the restart so that the splash flow can read it; on
        // error nothing is stored.
        remoteCategoryRepository.getCategoryIdByLink(deepLink)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { processCategoryFail() },
                onSuccess = {
                    categoryId = it.rubricId
                    router.newRootChain(Screens.SplashScreen(0))
                }
            )
    }

    override fun getNavigateTypeFromDeeplink(): Int {
        // Returns the code and resets it, so a second call returns -1 until another code is set.
        return menuType.also {
            menuType = -1
        }
    }

    /**
     * Shares the same field as the deep-link codes, so a later call here overwrites a pending
     * deep-link code.
     */
    override fun setMenuNavigateType(screenCode: Int) {
        this.menuType = screenCode
    }

    override fun setPendingSavedSearchTab() {
        pendingSavedSearchTab = true
    }

    override fun consumePendingSavedSearchTab(): Boolean {
        // Reports true at most once for each setPendingSavedSearchTab call.
        return pendingSavedSearchTab.also { pendingSavedSearchTab = false }
    }

    override fun getCategoryIdFromDeeplink(): Int {
        return categoryId.also {
            categoryId = -1
        }
    }

    override fun getNewBuildingsArgs(): NewBuildingsFlowArgs? {
        return argsNewBuildings.also {
            argsNewBuildings = null
        }
    }

    override fun isNewBuildingsDeeplink(): Boolean {
        return newBuildingsDeeplink.also {
            newBuildingsDeeplink = false
        }
    }
}
