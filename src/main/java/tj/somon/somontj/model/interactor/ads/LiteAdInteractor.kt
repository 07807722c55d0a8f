/*
 * Connects the main screen, favourites and per-ad flags to remote requests and local repositories,
 * with RxJava and coroutine versions of the same operations. A favourite change made with AdItem
 * or LiteAd values logs analytics events and passes the ids to the id-based method. When adding,
 * that method first asks the favourite store whether the ids may be added. It then updates the
 * favourite store and the ad repository together, and finally sends a local
 * "favorite_changed_action" broadcast on the UI thread. The main-screen answer is cached in a
 * companion field shared by every instance, so getLocalMainScreenInfo succeeds only after
 * getMainScreenInfo has succeeded in this process.
 */
package tj.somon.somontj.model.interactor.ads

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import tj.somon.somontj.Application
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository
import tj.somon.somontj.model.repository.categories.RemoteLiteCategoryRepository
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepository
import tj.somon.somontj.model.repository.viewed.LocalViewedRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.MainScreenInfo
import tj.somon.somontj.retrofit.MainScreenApiService
import tj.somon.somontj.retrofit.Requests
import tj.somon.somontj.retrofit.RetrofitApiClient
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.AppSettings
import javax.inject.Inject

class LiteAdInteractor @Inject constructor(
    val localCategoryRepository: LocalLiteCategoryRepository,
    val localAdRepository: LocalLiteAdRepository,
    val localFavoriteRepository: LocalFavoriteRepository,
    val localViewedRepository: LocalViewedRepository,
    val eventTracker: EventTracker,
    val prefManager: PrefManager,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers) {

    /**
     * The home counters, rubrics and adverts of the index, through the legacy request client (the
     * component builds this interactor without a remote source). The answer is kept for
     * getLocalMainScreenInfo.
     */
    fun getMainScreenInfo(): Single<MainScreenInfo> {
        // A new client and service are built on every call, using whatever token AppSettings holds
        // at that moment.
        val apiService = RetrofitApiClient().createService(MainScreenApiService::class.java, AppSettings.getToken())
        // Null advert or rubric lists are mapped to empty lists. The cache is written only in
        // doOnSuccess, so a failed request leaves the earlier cached value in place.
        return RemoteLiteCategoryRepository(apiService)
            .getMainScreenInfo()
            .map { remote ->
                MainScreenInfo(
                    remote.advertsCount,
                    remote.adverts.orEmpty().map { it.toDomain() },
                    remote.rubrics.orEmpty().map { it.toDomain() },
                )
            }
            .doOnSuccess { lastMainScreenInfo = it }
            .applySchedulers()
    }

    /**
     * The last answer of getMainScreenInfo in this process; an error when there is none.
     */
    fun getLocalMainScreenInfo(): Single<MainScreenInfo> {
        // The callable reads the field when the Single is subscribed to, not when this method is
        // called. If there is no cached value, subscribers receive onError with
        // NoSuchElementException.
        return Single.fromCallable { lastMainScreenInfo ?: throw NoSuchElementException("No main screen info yet") }
            .applySchedulers()
    }

    /**
     * The ids of the user's favourites on the server.
     */
    fun getFavoriteIds(): Single<IntArray> {
        // The server's id collection is converted to an IntArray so it can be spread into the
        // vararg favourite methods.
        return Requests.favoriteIds()
            .map { it.toIntArray() }
            .applySchedulers()
    }

    fun clearAds(): Completable {
        return localAdRepository.clearAds()
    }

    fun clearCategory(): Completable {
        return localCategoryRepository.clearCategories()
    }

    /**
     * Logs one AddToFavorites or RemoveFromFavorites event per ad, with its price as a plain
     * string or null when there is no price, then delegates using the ads' ids.
     */
    fun updateFavoriteState(state: Boolean, vararg ads: AdItem): Completable {
        if (state) {
            ads.forEach {
                eventTracker.logEvent(Event.AddToFavorites(it.getPrice()?.toPlainString(), it.id), AnalyticsType.MINDBOX)
            }
        } else {
            ads.forEach {
                eventTracker.logEvent(Event.RemoveFromFavorites(it.getPrice()?.toPlainString(), it.id), AnalyticsType.MINDBOX)
            }
        }

        // For example, two ads with ids 5 and 7 become updateFavoriteState(state, 5, 7).
        return updateFavoriteState(state, *ads.map { it.id }.toIntArray())
    }

    /**
     * Same flow as the AdItem overload, but the price is read from the LiteAd price property.
     */
    fun updateFavoriteState(state: Boolean, vararg ads: LiteAd): Completable {
        if (state) {
            ads.forEach {
                eventTracker.logEvent(Event.AddToFavorites(it.price?.toPlainString(), it.id), AnalyticsType.MINDBOX)
            }
        } else {
            ads.forEach {
                eventTracker.logEvent(Event.RemoveFromFavorites(it.price?.toPlainString(), it.id), AnalyticsType.MINDBOX)
            }
        }

        return updateFavoriteState(state, *ads.map { it.id }.toIntArray())
    }

    @Deprecated("")
    fun updateFavoriteState(state: Boolean, vararg ids: Int): Completable {
        // Bookmark events are logged only for additions, and they are logged before the
        // canAddFavorite check whatever its result.
        if (state) {
            for (id in ids) {
                eventTracker.logEvent(Event.Bookmark(id), AnalyticsType.INNER)
            }
        }
        return if (state) {
            localFavoriteRepository
                .canAddFavorite(*ids)
                .flatMapCompletable {
                    // If the check returns false, the stream fails with IllegalAccessException and
                    // neither store is changed. Removals skip the check entirely.
                    if (it) {
                        updateFavoriteCompletable(state, ids)
                    } else {
                        throw IllegalAccessException()
                    }
                }
        } else {
            updateFavoriteCompletable(state, ids)
        }
            .observeOn(schedulers.ui())
            .doOnComplete {
                val intent = Intent("favorite_changed_action")
                // The id is attached as an extra only when exactly one id changed. With zero or
                // several ids, the broadcast carries no extra.
                if (ids.size == 1) {
                    intent.putExtra("favorite_click_action", ids[0])
                }
                LocalBroadcastManager.getInstance(Application.instance)
                    .sendBroadcast(intent)
            }
    }

    /**
     * Coroutine version of the id-based flow. Its Boolean result is the value returned by
     * LocalBroadcastManager.sendBroadcast.
     */
    suspend fun updateFavoriteStateAsync(state: Boolean, ids: IntArray): Boolean = withContext(Dispatchers.IO) {
        if (state) {
            for (id in ids) {
                eventTracker.logEvent(Event.Bookmark(id), AnalyticsType.INNER)
            }
            // A refused addition throws here, before any store is touched.
            if (!localFavoriteRepository.canAddFavoriteAsync(ids)) {
                throw IllegalAccessException()
            }
        }
        updateFavoriteSuspend(state, ids)

        // Reached only after both store updates in updateFavoriteSuspend have finished.
        withContext(Dispatchers.Main) {
            val intent = Intent("favorite_changed_action")
            if (ids.size == 1) {
                intent.putExtra("favorite_click_action", ids[0])
            }
            LocalBroadcastManager.getInstance(Application.instance)
                .sendBroadcast(intent)
        }
    }

    @Deprecated("")
    fun updateFavoriteCompletable(state: Boolean, ids: IntArray): Completable {
        // mergeArray subscribes to both sources and completes once both complete, or fails as soon
        // as either fails. The favourite store runs on the UI scheduler and the ad repository on
        // the computation scheduler.
        return Completable
            .mergeArray(
                Completable.fromAction {
                    if (state) {
                        localFavoriteRepository.addFavorite(true, *ids)
                    } else {
                        localFavoriteRepository.removeFavorite(true, *ids)
                    }
                }
                    .subscribeOn(schedulers.ui()),
                localAdRepository
                    .updateFavoriteState(state, *ids)
                    .subscribeOn(schedulers.computation())
            )
    }

    /**
     * Returns the two Unit results from awaitAll. Inside coroutineScope, a failure in one child
     * cancels the other and is rethrown here.
     */
    suspend fun updateFavoriteSuspend(state: Boolean, ids: IntArray): List<Unit> {
        return coroutineScope {
            val localFavorite = async(Dispatchers.Main) {
                if (state) {
                    localFavoriteRepository.addFavorite(true, *ids)
                } else {
                    localFavoriteRepository.removeFavorite(true, *ids)
                }
                Unit
            }

            val updateFavoriteState = async(Dispatchers.Default) {
                localAdRepository.updateFavoriteStateAsync(state, ids)
                Unit
            }
            awaitAll(localFavorite, updateFavoriteState)
        }
    }

    /**
     * Merges three tasks: dropping syncIds from the local favourites, storing ids as the favourite
     * list, and marking ids as favourite in the ad repository. It completes when all three have
     * finished.
     */
    fun updateFavorites(isUpdateAds: Boolean, syncIds: IntArray, ids: IntArray): Completable {
        return Completable.mergeArray(
            Completable.fromAction { localFavoriteRepository.removeLocalFavorite(isUpdateAds, *syncIds) }
                .subscribeOn(schedulers.ui()),
            Completable.fromAction {
                localFavoriteRepository.updateFavorites(ids.toList())
            }
                .subscribeOn(schedulers.ui()),
            localAdRepository
                .updateFavoriteState(true, *ids)
                .subscribeOn(schedulers.io())
        )
            .observeOn(schedulers.ui())
    }

    fun updateFavorites(ids: IntArray): Completable {
        return Completable.fromAction {
            localFavoriteRepository.updateFavorites(ids.toList())
        }
            .applyMainSchedulers()
    }

    /**
     * Any error while reading is replaced with an empty array, so subscribers never receive an
     * error.
     */
    fun getLocalFavoriteIds(isDeleted: Boolean): Single<IntArray> {
        return Single.fromCallable {
            localFavoriteRepository.getLocalFavoriteIds(isDeleted)
        }
            .onErrorResumeNext { Single.just(intArrayOf()) }
            .applyMainSchedulers()
    }

    @Deprecated("")
    fun isAdInFavorites(id: Int): Single<Boolean> {
        return Single.fromCallable {
            localFavoriteRepository.isAdInFavorites(id)
        }
            .applyMainSchedulers()
    }

    /**
     * Reads on the main dispatcher, matching the main schedulers used by isAdInFavorites.
     */
    suspend fun isAdInFavoritesAsync(id: Int): Boolean {
        return withContext(Dispatchers.Main) {
            localFavoriteRepository.isAdInFavorites(id)
        }
    }

    /**
     * Runs synchronously on the caller's thread and changes the ad in place. As member extensions,
     * these can only be called with an interactor in scope.
     */
    fun LiteAd.updateFavorite() {
        this.favorite = localFavoriteRepository.isAdInFavorites(this.id)
    }

    fun LiteAd.updateViewed() {
        // Loads every viewed id on each call, then checks whether this ad's id is among them.
        this.viewed = localViewedRepository.getAllViewedIds().contains(this.id)
    }

    /**
     * Sets both flags in one call, favourite first and then viewed.
     */
    fun LiteAd.updateLocalData() {
        updateFavorite()
        updateViewed()
    }

    private companion object {
        @Volatile
        var lastMainScreenInfo: MainScreenInfo? = null
    }
}
