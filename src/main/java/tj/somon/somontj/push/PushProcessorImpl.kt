/*
 * Turns a tapped push target into start screens, login requests and a pending push type. The click
 * is logged, then the target is resolved for the marketing channel. Unresolved or unknown targets
 * are first tried as backend-notification links to a personal or history advert. Otherwise each
 * destination either passes the raw target to processLogin (user signed out) or emits one or more
 * PushStartScreen values, usually Splash first and a specific screen after it. Several branches
 * also store a PushType in proxyType, which lasts in this singleton until a caller reads and
 * clears it through popPushProxyType or tests it with isContainProxyType. Advert, publish and
 * saved-search branches emit their screens later, from Rx or coroutine callbacks.
 */
package tj.somon.somontj.push

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleCoroutineScope
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.aldenex.extensions.launchSafe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.deeplink.registry.DeepLinkChannel
import tj.somon.somontj.deeplink.registry.DeepLinkDestination
import tj.somon.somontj.deeplink.registry.DeepLinkResolution
import tj.somon.somontj.deeplink.registry.DeepLinkResolver
import tj.somon.somontj.domain.favorites.searches.SearchRepository
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@Singleton
class PushProcessorImpl @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val searchRepository: SearchRepository,
    private val commonRepository: CommonRepository,
    private val personalRepository: PersonalRepository,
    private val eventTracker: EventTracker,
) : PushProcessor {

    /**
     * Pending push type for screens opened after Splash or after login. Only popPushProxyType and
     * handleLoginDestination reset it to None, so a value set by one push stays until it is read
     * or replaced.
     */
    private var proxyType: PushType = PushType.None

    // region ============================= PushProcessor ===============================================

    override fun popPushProxyType(): PushType {
        // Read-and-clear: a second call with no new push in between returns None.
        val type = proxyType
        proxyType = PushType.None
        return type
    }

    @SuppressLint("CheckResult")
    override fun processPushNotification(
        target: String,
        label: String,
        lifecycleScope: LifecycleCoroutineScope,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Logged before resolution, so every tapped push is counted, including targets that end up
        // as a plain Splash.
        eventTracker.logEvent(Event.PushClick(target, label), AnalyticsType.ANALYTICS2)

        // Any result other than Resolved is treated as Unknown, which leads to the
        // backend-notification check below and then to a plain Splash.
        val resolved = DeepLinkResolver.resolve(target, DeepLinkChannel.MARKETING_PUSH)
        val destination = (resolved as? DeepLinkResolution.Resolved)?.destination
            ?: DeepLinkDestination.Unknown

        // Only unknown marketing targets get the second resolution. When it opens a personal or
        // public advert, the when below is skipped entirely.
        if (destination is DeepLinkDestination.Unknown && openOwnAdvertIfService(target, processingScreenOpening)) {
            return
        }

        when (destination) {
            is DeepLinkDestination.Home -> {
                // Splash index 0 is also used by NewBuilding, NewBuildings, Category and signed-in
                // PostAd. Index 1 is used for favorites, 3 for chats and 4 for the account-related
                // branches.
                processingScreenOpening.invoke(PushStartScreen.Splash(0))
            }
            is DeepLinkDestination.Login -> handleLoginDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.ChatList -> handleChatListDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Favorites -> {
                // Favorites and SavedSearches log the same event and both use index 1. Only the
                // savedSearch flag differs.
                eventTracker.logEvent(Event.PushShowFavouriteSearchResults, AnalyticsType.ANALYTICS3)
                processingScreenOpening.invoke(PushStartScreen.Splash(1))
            }
            is DeepLinkDestination.SavedSearches -> {
                eventTracker.logEvent(Event.PushShowFavouriteSearchResults, AnalyticsType.ANALYTICS3)
                processingScreenOpening.invoke(PushStartScreen.Splash(1, savedSearch = true))
            }
            is DeepLinkDestination.MyAds -> handleMyAdsDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.PostAd -> handlePostAdDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Profile -> handleProfileDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Settings -> handleSettingsDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Payments -> handlePaymentsDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Packages -> handlePackagesDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.WalletTopUp -> handleWalletDestination(target, processLogin, processingScreenOpening)
            is DeepLinkDestination.Recommendation -> {
                eventTracker.logEvent(Event.PushClickRecommendation, AnalyticsType.ANALYTICS3)
                // Emitted in order, Splash first and then Recommendation, so Recommendation is the
                // last screen requested.
                processingScreenOpening.invoke(PushStartScreen.Splash())
                processingScreenOpening.invoke(PushStartScreen.Recommendation)
            }
            is DeepLinkDestination.NewBuilding -> {
                eventTracker.logEvent(Event.PushClickNewBuildings, AnalyticsType.ANALYTICS2)
                // Set before Splash(0) so the screen opened from it can pop NewBuilding with this
                // slug. NewBuildings below sets the same type with no slug.
                proxyType = PushType.NewBuilding(slug = destination.slug)
                processingScreenOpening.invoke(PushStartScreen.Splash(0))
            }
            is DeepLinkDestination.NewBuildings -> {
                eventTracker.logEvent(Event.PushClickNewBuildings, AnalyticsType.ANALYTICS2)
                proxyType = PushType.NewBuilding()
                processingScreenOpening.invoke(PushStartScreen.Splash(0))
            }
            is DeepLinkDestination.AuthorAdverts -> {
                processingScreenOpening.invoke(PushStartScreen.Splash())
                // A negative id, e.g. -1, opens Splash only. Any id from 0 up also opens the
                // author's adverts.
                if (destination.authorId >= 0) {
                    processingScreenOpening.invoke(PushStartScreen.AuthorAdverts(destination.authorId))
                }
            }
            is DeepLinkDestination.ReviewDeal -> {
                processingScreenOpening.invoke(PushStartScreen.Splash())
                if (destination.leadId >= 0) {
                    processingScreenOpening.invoke(PushStartScreen.ReviewDeal(destination.leadId))
                }
            }
            is DeepLinkDestination.AdvertReviews -> {
                processingScreenOpening.invoke(PushStartScreen.Splash())
                if (destination.advertId >= 0) {
                    processingScreenOpening.invoke(PushStartScreen.AdvertReviews(destination.advertId))
                }
            }
            is DeepLinkDestination.ProfileReviews -> {
                // Opens its screen with no Splash before it and leaves proxyType unchanged.
                processingScreenOpening.invoke(PushStartScreen.ProfileReviews)
            }
            is DeepLinkDestination.Category -> {
                // The category id travels only through proxyType. Splash(0) itself carries no
                // category.
                proxyType = PushType.CategoryOrSubCategory(categoryId = destination.categoryId)
                processingScreenOpening.invoke(PushStartScreen.Splash(0))
            }
            is DeepLinkDestination.Publish -> {
                // When signed out, the raw target goes to login and nothing opens here. Unlike the
                // other login-gated branches, no proxyType is set first.
                if (!prefManager.isSingIn) {
                    processLogin.invoke(target)
                    return
                }
                // Runs asynchronously, so this call returns before any screen is emitted.
                processPushNotificationPublish(destination.advertId, lifecycleScope, processingScreenOpening)
            }
            is DeepLinkDestination.SearchResultFallback -> {
                handleSearchResultFallback(destination.searchId, destination.advertId, processingScreenOpening)
            }
            is DeepLinkDestination.AdvertDetail -> {
                if (destination.advertId >= 0) {
                    // The cache fetch is fire-and-forget on the io scheduler. AdDetail is emitted
                    // right away without waiting for it.
                    fetchAndCacheAdvert(destination.advertId)
                    processingScreenOpening.invoke(PushStartScreen.Splash())
                    processingScreenOpening.invoke(PushStartScreen.AdDetail(destination.advertId))
                } else {
                    processingScreenOpening.invoke(PushStartScreen.Splash())
                }
            }
            is DeepLinkDestination.Blog -> {
                // A null or empty link opens Splash only.
                val link = InAppWebViewUtils.getLink(destination.target)
                processingScreenOpening.invoke(PushStartScreen.Splash())
                if (!link.isNullOrEmpty()) {
                    processingScreenOpening.invoke(PushStartScreen.Blog(link))
                }
            }
            is DeepLinkDestination.Telegram -> handleTelegramDestination(destination.target, processingScreenOpening)
            is DeepLinkDestination.MyAdStats,
            is DeepLinkDestination.HistoryAd,
            DeepLinkDestination.SavedSearchList,
            is DeepLinkDestination.SavedSearchResults,
            is DeepLinkDestination.SavedSearchAd,
            DeepLinkDestination.Unknown -> processingScreenOpening.invoke(PushStartScreen.Splash())
        }
    }

    /**
     * Opens a personal or history advert from a backend notification link.
     * Returns false when the link is not such an advert link.
     */
    private fun openOwnAdvertIfService(
        target: String,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ): Boolean {
        // Resolves the same target again, now for the BACKEND_NOTIFICATION channel, independently
        // of the marketing result in the caller.
        val backendResolved = DeepLinkResolver.resolve(target, DeepLinkChannel.BACKEND_NOTIFICATION)
        val backendDestination = (backendResolved as? DeepLinkResolution.Resolved)?.destination
        // Only MyAdStats (isHistory false) and HistoryAd (isHistory true) qualify. Any other
        // result, or a failed resolution, returns false so the caller carries on.
        val (userId, adId, isHistory) = when (backendDestination) {
            is DeepLinkDestination.MyAdStats -> Triple(backendDestination.userId, backendDestination.adId, false)
            is DeepLinkDestination.HistoryAd -> Triple(backendDestination.userId, backendDestination.adId, true)
            else -> return false
        }
        // A negative ad id returns false, so the caller treats the push as Unknown and opens a
        // plain Splash.
        if (adId < 0) {
            return false
        }
        val currentUserId = prefManager.getProfileId()
        // A link without a user id counts as the current user's own. Example: the link has userId
        // 42 and the profile id is 42, so the ad is own; with userId 7 it is not.
        val isOwnAd = userId == null || userId == currentUserId
        // A signed-in owner gets PersonalAdvert. Everyone else, including a signed-out owner, gets
        // the public AdDetail. Both paths return true.
        if (prefManager.isSingIn && isOwnAd) {
            processingScreenOpening.invoke(PushStartScreen.PersonalAdvert(adId, isHistory))
        } else {
            processingScreenOpening.invoke(PushStartScreen.AdDetail(adId))
        }
        return true
    }

    private fun handleLoginDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Discards any type pending from an earlier push, so login or the Splash(4) below starts
        // with nothing queued.
        proxyType = PushType.None
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            // Index 4 is shared with MyAds, Profile, Settings, Payments, Packages and Wallet.
            // Those branches differ only in the proxyType they set and the event they log.
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handleChatListDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // ChatList leaves proxyType untouched. A signed-in user gets the message event and then
        // Splash(3).
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickMessage, AnalyticsType.ANALYTICS2)
            val fragmentNumber = 3
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handleMyAdsDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Set before the sign-in check, so the type stays pending through the login flow started
        // by processLogin. The same holds for the handlers below.
        proxyType = PushType.MyAdsScreen
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickMyAds, AnalyticsType.ANALYTICS2)
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handlePostAdDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // PostAd opens Splash index 0 rather than 4, and its pending type carries the destination.
        proxyType = PushType.PostAdScreen
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickPostAd, AnalyticsType.ANALYTICS2)
            processingScreenOpening.invoke(PushStartScreen.Splash(0))
        }
    }

    private fun handleProfileDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Profile logs no event in either case.
        proxyType = PushType.Profile
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handleSettingsDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // The event is logged only for signed-in users, and the same holds for Payments and
        // Packages.
        proxyType = PushType.SettingScreen
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickSettings, AnalyticsType.ANALYTICS2)
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handlePaymentsDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        proxyType = PushType.PaymentsScreen
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickPayments, AnalyticsType.ANALYTICS2)
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handlePackagesDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        proxyType = PushType.PackagesScreen
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            eventTracker.logEvent(Event.PushClickSettings, AnalyticsType.ANALYTICS2)
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handleWalletDestination(
        target: String,
        processLogin: (String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Wallet logs no event and otherwise follows the Profile pattern.
        proxyType = PushType.Wallet
        if (!prefManager.isSingIn) {
            processLogin.invoke(target)
        } else {
            val fragmentNumber = 4
            processingScreenOpening.invoke(PushStartScreen.Splash(fragmentNumber))
        }
    }

    private fun handleTelegramDestination(
        target: String,
        processingScreenOpening: (PushStartScreen) -> Unit,
    ) {
        // Only a non-empty converted link adds the Telegram screen after Splash.
        val link = InAppWebViewUtils.getTelegramLink(target)
        processingScreenOpening.invoke(PushStartScreen.Splash())
        if (!link.isNullOrEmpty()) {
            processingScreenOpening.invoke(PushStartScreen.Telegram(link))
        }
    }

    private fun handleSearchResultFallback(searchId: String, advertIdStr: String?, processingScreenOpening: (PushStartScreen) -> Unit) {
        // With no advert id, the saved-search lookup alone decides the screen.
        if (advertIdStr == null) {
            processSearchId(searchId, processingScreenOpening)
            return
        }
        // The converted id is used both for the request and for the AdDetail screen opened on
        // success.
        val advertId = advertIdStr.safeToInt()
        // The advert request runs on the io scheduler and its result is handled on the ui scheduler.
        // An HttpException falls back to the saved-search lookup. Any other error opens Splash.
        // After AdDetail (an activity of its own) the saved-search lookup sets the start screen below it.
        commonRepository.getAdvertRx(advertId)
            .doOnSuccess { body ->
                runCatching { Advertises.createOrUpdateAd(body.string()) }
                    .onFailure { Timber.w(it, "Failed to cache ad %d from push", advertId) }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    processingScreenOpening.invoke(PushStartScreen.Splash())
                    processingScreenOpening.invoke(PushStartScreen.AdDetail(advertId))
                    processSearchId(searchId, processingScreenOpening)
                },
                onError = { e ->
                    if (e is HttpException) {
                        // An HTTP error skips AdDetail but still lets the saved-search lookup open
                        // its screen.
                        processSearchId(searchId, processingScreenOpening)
                    } else {
                        processingScreenOpening.invoke(PushStartScreen.Splash())
                    }
                }
            )
    }

    private fun processPushNotificationPublish(
        advertId: Int,
        lifecycleScope: LifecycleCoroutineScope,
        processingScreenOpening: (PushStartScreen) -> Unit
    ) {
        // getMyAdvert is awaited only for its failure. If it throws, onError opens Splash alone;
        // otherwise Splash and then Publish are opened on the main dispatcher.
        lifecycleScope.launchSafe(
            onError = { processingScreenOpening.invoke(PushStartScreen.Splash()) }
        ) {

            // The returned advert is not used.
            personalRepository.getMyAdvert(advertId)

            withContext(Dispatchers.Main) {
                processingScreenOpening.invoke(PushStartScreen.Splash())
                processingScreenOpening.invoke(PushStartScreen.Publish(advertId))
            }
        }
    }

    override fun isContainProxyType(proxyType: PushType): Boolean {
        // Compares runtime classes only, not contents. For example, a pending NewBuilding(slug =
        // "a") matches NewBuilding(), while MyAdsScreen does not match Profile.
        return this.proxyType::class.java == proxyType::class.java
    }

    // endregion

    /**
     * Fetches an advert from the API and caches it locally.
     */
    private fun fetchAndCacheAdvert(advertId: Int) {
        // Unlike handleSearchResultFallback, this has no observeOn and emits no screen. A
        // non-successful response is ignored, and errors are only logged.
        commonRepository.checkAdvert(advertId)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // A successful response with a null body caches nothing.
                        response.body()?.let { body ->
                            runCatching { Advertises.createOrUpdateAd(body.string()) }
                                .onFailure { Timber.w(it, "Failed to cache ad %d from push", advertId) }
                        }
                    }
                },
                onError = { Timber.w(it, "Failed to fetch ad %d for cache from push", advertId) }
            )
    }

    private fun processSearchId(searchId: String, processingScreenOpening: (PushStartScreen) -> Unit) {
        // Errors are replaced with an empty list, so a failed lookup takes the empty-list path
        // below and opens a plain Splash.
        searchRepository.favoriteSearch(false)
            .onErrorResumeNext { Single.just(listOf()) }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.v("No saved search with id $searchId")
                    processingScreenOpening.invoke(PushStartScreen.Splash())
                },
                onSuccess = { list ->
                    if (list.isNotEmpty()) {
                        // Matches by numeric id. Example: saved ids [5, 9] with searchId "9" pick
                        // search 9, while "3" gives null and still opens Splash(1, savedSearch =
                        // true) with no model.
                        val savedSearchModel =
                            list.firstOrNull { it.id == searchId.toInt() }
                        processingScreenOpening.invoke(
                            PushStartScreen.Splash(
                                1,
                                savedSearch = true,
                                savedSearchModel = savedSearchModel
                            )
                        )
                    } else {
                        // Reached both when the user has no saved searches and when the lookup
                        // failed.
                        Timber.v("Search no found %s", searchId)
                        processingScreenOpening.invoke(PushStartScreen.Splash())
                    }
                }
            )
    }

}
