/*
 * Loads the user's favorite ads into Realm and streams changes to that list to the presenter. For
 * logged-in users, loadMoreAds first pushes locally added and removed favorite ids to the server,
 * then fetches one page of favorites, optionally filtered by rubric, and tags and stores the ads.
 * For guests it fetches the locally kept favorite ids in one call and fills gaps from stored Realm
 * copies. adChanges watches the stored ads through a Realm change listener and emits detached
 * copies with review summaries and social proof merged back from in-memory caches. State and
 * rubric counts go out through subjects; refresh clears this list's rows and reloads, and destroy
 * ends everything.
 */
package tj.somon.somontj.ui.favorites

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LiteAdsPage
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.ReviewsSummaryLite
import tj.somon.somontj.model.SocialProof
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.base.RubricModel
import tj.somon.somontj.utils.AppSettings

/**
 * mListingIdentifier scopes every stored ad and every query to this list, so other lists' rows in
 * the same Realm are left alone.
 */
class FavoriteModel(
    private val mApi: ApiService,
    private val mListingIdentifier: String,
    private val mCategoryInteractor: CategoryInteractor,
    private val liteAdInteractor: LiteAdInteractor
) : FavoriteMVP.Model {

    companion object {

        /**
         * Joins list id, page and ad id, e.g. list "fav", page 1, ad 42 gives "fav.1.42". Callers
         * here always pass page 1, so an ad's key does not change as paging advances.
         */
        fun buildInternalKey(aAd: LiteAd, aListIdentifier: String, aAdsPage: Int): String {
            return "$aListIdentifier.$aAdsPage.${aAd.id}"
        }
    }

    /**
     * A BehaviorSubject keeps the latest state, so canLoadMoreAds can read it and late subscribers
     * get it at once.
     */
    private val mModelStateSubject = BehaviorSubject.create<ModelState>()
    /**
     * Set to null by destroy, after which listener callbacks emit nothing.
     */
    private var mAdChangesSubject: PublishSubject<AdChanges>? = PublishSubject.create()
    /**
     * The first stored ad gets order 2, and each later ad gets a higher value than all earlier
     * ones; adChanges sorts by this field.
     */
    private val mInsertionOrder = AtomicLong(1)
    private val mRequests = CompositeDisposable()
    private var mRealm: Realm? = null
    /**
     * Kept only so removeAllObservers can detach the change listener.
     */
    private var mAllAsync: RealmResults<LiteAd>? = null
    /**
     * Next server page; reset to 1 by refresh and raised only when a page reports a next page.
     */
    private var mAdsPage: Int = 1
    /**
     * Set from the response count or the guest list size, and lowered in adChanges by the size of
     * each deletion.
     */
    private var mCachedAdsCount: Int = 0
    private var rubricSubject: PublishSubject<RubricModel> = PublishSubject.create()
    /**
     * 0 means no rubric filter, and favorites() then sends null to the API.
     */
    private var rubricTreeId: Int = 0
    /**
     * Both caches are keyed by ad id and outlive Realm updates, so adChanges can restore these
     * fields on every emission.
     */
    private val reviewsSummaryCache = java.util.concurrent.ConcurrentHashMap<Int, ReviewsSummaryLite>()
    private val socialProofCache = java.util.concurrent.ConcurrentHashMap<Int, SocialProof>()

    /**
     * Emitting STARTED here gives canLoadMoreAds a state to read before the first load.
     */
    init {
        Timber.v("%s initialize", FavoriteModel::class.java.simpleName)
        checkRealm()
        mModelStateSubject.onNext(ModelState.STARTED)
    }

    /**
     * Pending requests are cancelled before the Realm is closed, so no callback writes into a
     * closed instance.
     */
    override fun destroy() {
        mRequests.clear()
        rubricSubject.onComplete()
        mAdChangesSubject?.onComplete()
        mAdChangesSubject = null
        mRealm?.close()
        mRealm = null
    }

    /**
     * Only a real change of rubric reloads; repeating the same id does nothing.
     */
    override fun setRubricTreeId(rubricId: Int) {
        val oldRubricId = rubricTreeId
        rubricTreeId = rubricId
        if (oldRubricId != rubricId) {
            refresh()
        }
    }

    /**
     * Guests always get false, because their path loads the whole list at once; the loading check
     * stops overlapping requests.
     */
    override fun canLoadMoreAds(): Boolean {
        val modelState = mModelStateSubject.value
        val canLoad = isUserAuthorized && modelState != ModelState.ALL_LOADED_MAIN && modelState != ModelState.NETWORK_LOADING_STARTED
        Timber.v("canLoadMoreAds=%s, modelState=%s", canLoad, modelState)
        return canLoad
    }

    override fun loadMoreAds() {

        Timber.v("FavoritesModel: loadMoreAds")

        // Emitted first, so canLoadMoreAds returns false until this request ends.
        mModelStateSubject.onNext(ModelState.NETWORK_LOADING_STARTED)

        val disposable = if (isUserAuthorized) {
            Timber.v("isUserAuthorized: true")

            Timber.v("mAdsPage: %s", mAdsPage)
            favorites()
                .flatMap { response ->
                    if (response.results.isEmpty() && rubricTreeId > 0) {
                        // Must be reset before calling favorites(), because the API request's
                        // arguments are evaluated when favorites() builds the chain.
                        rubricTreeId = 0
                        favorites()
                    } else {
                        Single.just(response)
                    }
                }
                .flatMap { response ->
                    Timber.v("flatMap: %s", mListingIdentifier)
                    for (ad in response.results) {
                        ad.internalKey = buildInternalKey(ad, mListingIdentifier, 1)
                        ad.listId = mListingIdentifier
                        ad.order = mInsertionOrder.incrementAndGet()
                        // Cache enriched fields — Realm doesn't persist these
                        ad.reviewsSummary?.let { reviewsSummaryCache[ad.id] = it }
                        val adId = ad.id
                        val proof = ad.socialProof
                        // Removing a stale entry stops adChanges from restoring social proof the
                        // server no longer returns.
                        if (proof != null) {
                            socialProofCache[adId] = proof
                        } else {
                            socialProofCache.remove(adId)
                        }
                    }

                    mCachedAdsCount = response.count
                    if (response.results.isNotEmpty()) {
                        // Storage is skipped for an empty page.
                        Advertises.liteUpdateAds(response.results, deleteOutdated = true, categoryInteractor = mCategoryInteractor)
                    }

                    // Carries the rubric id actually used, which is 0 if the filter was dropped
                    // above.
                    rubricSubject.onNext(RubricModel(response.totalCount, response.rubrics, rubricTreeId))
                    Single.just(FavoriteLocal(response.next != null, false))
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { if (it.hasNext) mAdsPage++ }
                .subscribe({
                    if (it.hasNext) mModelStateSubject.onNext(ModelState.NETWORK_LOADING_ENDED)
                    else mModelStateSubject.onNext(ModelState.ALL_LOADED_MAIN)
                }) {
                    Timber.e(it)
                    mModelStateSubject.onNext(ModelState.NETWORK_ERROR)
                }
        } else {
            Timber.v("isUserAuthorized: false")

            // Guest favorites are those not marked deleted, newest timestamp first; this order
            // drives the request and the final sort.
            val listFavorite = getListFavorite()
            val ids = listFavorite.map { it.id }

            // Ids are sent comma-joined, e.g. [7, 3] becomes "7,3", with a limit of 100.
            mApi.getAdvertsRx(ids.joinToString(separator = ",") { it.toString() }, 100, "light")
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val idSet = response.results.map { it.id }.toSet()
                    // Ads the server did not return fall back to their stored copy with the
                    // highest order, detached so they survive closing the background Realm.
                    val missingIds = ids.filter { it !in idSet }
                    val localAds = if (missingIds.isNotEmpty()) {
                        SafeRealm.get().realm().use { realm ->
                            missingIds.mapNotNull { id ->
                                realm.where(LiteAd::class.java).equalTo("id", id).sort("order", Sort.DESCENDING).findFirst()?.let { realm.copyFromRealm(it) }
                            }
                        }
                    } else emptyList()
                    for (ad in response.results) {
                        val adId = ad.id
                        val proof = ad.socialProof
                        if (proof != null) socialProofCache[adId] = proof else socialProofCache.remove(adId)
                    }
                    // Ads served from Realm lose their social proof; the merged list is then
                    // sorted by position in ids, so server results 3 then 7 for ids [7, 3] become
                    // 7 then 3.
                    for (id in missingIds) socialProofCache.remove(id)
                    (response.results + localAds).sortedBy { ids.indexOf(it.id) }
                }
                .flatMap { ads ->
                    for (ad in ads) {
                        // Same tagging as the logged-in path, so both feed the same adChanges
                        // query.
                        ad.internalKey = buildInternalKey(ad, mListingIdentifier, 1)
                        ad.listId = mListingIdentifier
                        ad.order = mInsertionOrder.incrementAndGet()
                        // Cache enriched fields — Realm doesn't persist these
                        ad.reviewsSummary?.let { reviewsSummaryCache[ad.id] = it }
                    }
                    if (ads.isNotEmpty()) {
                        Advertises.liteUpdateAds(ads, deleteOutdated = true, categoryInteractor = mCategoryInteractor)
                    }
                    Single.just(ads.size)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ total ->
                    mCachedAdsCount = total
                    // Guests always end in ALL_LOADED_MAIN, since one call covers the whole list.
                    mModelStateSubject.onNext(ModelState.ALL_LOADED_MAIN)
                }) {
                    Timber.e(it)
                    mModelStateSubject.onNext(ModelState.NETWORK_ERROR)
                }
        }

        // Tracked so refresh and destroy can cancel it.
        mRequests.add(disposable)
    }

    /**
     * Reads the not-deleted and deleted favorite ids, syncs both with the server, then fetches
     * page mAdsPage with at most 100 ads.
     */
    private fun favorites(): Single<LiteAdsPage> {
        return getFavIds(false)
            .zipWith(getFavIds(true))
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                syncAds(it.first, it.second)
            }
            .observeOn(Schedulers.io())
            .andThen(mApi.favorites(mAdsPage, 100, "light", if (rubricTreeId > 0) rubricTreeId else null))
    }

    /**
     * Additions are sent first; removals start only after they complete.
     */
    private fun syncAds(addedIds: IntArray, deletedIds: IntArray): Completable {
        return syncAdded(addedIds).concatWith(syncDeleted(deletedIds))
    }

    override fun adChanges(): Observable<AdChanges> {
        Timber.v("adChanges: %s", mListingIdentifier)
        // The query and listener are created only when someone subscribes, using the current
        // Realm.
        return Observable.defer {
            val results = checkRealm()
                .where(LiteAd::class.java)
                .equalTo("listId", mListingIdentifier)
                .equalTo("favorite", true)
                .sort("order")
                .findAllAsync()

            results.addChangeListener(OrderedRealmCollectionChangeListener { liteAds, changes ->
                val adChanges = AdChanges(
                    checkRealm().copyFromRealm(liteAds),
                    changes.deletionRanges,
                    changes.insertionRanges,
                    changes.changeRanges
                )
                // Each deletion lowers the count by its range length, e.g. ranges of length 2 and
                // 1 lower it by 3.
                adChanges.deletionRanges?.reversed()?.forEach { range -> mCachedAdsCount -= range.length }

                // For guests, ads are reordered to the local favorites order, and ads that are not
                // current local favorites are dropped.
                if (!isUserAuthorized) {
                    val listFavorite = getListFavorite()
                    val ads = listFavorite.mapNotNull { fav ->
                        adChanges.mAds?.find { it.id == fav.id }
                    }
                    adChanges.mAds = ads
                }

                // Merge enriched fields from cache — Realm doesn't persist these
                adChanges.mAds?.forEach { ad ->
                    reviewsSummaryCache[ad.id]?.let { ad.reviewsSummary = it }
                    socialProofCache[ad.id]?.let { ad.socialProof = it }
                }

                mAdChangesSubject?.onNext(adChanges)
            })
            mAllAsync = results

            return@defer mAdChangesSubject
        }
    }

    /**
     * Detaches the listener so Realm stops driving adChanges; mAdChangesSubject itself stays open.
     */
    override fun removeAllObservers() {
        mAllAsync?.removeAllChangeListeners()
        mAllAsync = null
    }

    override fun states(): Observable<ModelState> = mModelStateSubject

    override fun rubrics(): Observable<RubricModel> = rubricSubject

    /**
     * Resets paging and count, cancels in-flight requests and deletes this list's rows
     * synchronously before reloading, so the listener first reports the deletions.
     */
    override fun refresh() {
        mAdsPage = 1
        mCachedAdsCount = 0
        mRequests.clear()
        mModelStateSubject.onNext(ModelState.STARTED)

        val realm = checkRealm()
        realm.executeTransaction { r ->
            r.where(LiteAd::class.java)
                .equalTo("listId", mListingIdentifier)
                .findAll()
                .deleteAllFromRealm()
        }

        loadMoreAds()
    }

    private val isUserAuthorized: Boolean
        get() = AppSettings.isLogged()

    /**
     * Reopens the Realm when it was never opened or was closed by destroy.
     */
    private fun checkRealm(): Realm {
        if (mRealm == null || mRealm?.isClosed == true) {
            mRealm = SafeRealm.get().realm()
        }
        return mRealm!!
    }

    /**
     * Only hasNext is read here; this class always sets resetRubric to false.
     */
    data class FavoriteLocal(val hasNext: Boolean, val resetRubric: Boolean)

    /**
     * Deferred so the ids are read when the chain runs, not when it is built.
     */
    private fun getFavIds(aDeleted: Boolean): Single<IntArray> {
        return Single.defer { liteAdInteractor.getLocalFavoriteIds(aDeleted) }
    }

    /**
     * On a successful response, the server-confirmed ids go to updateFavorites with false; an
     * unsuccessful response completes without local changes.
     */
    private fun syncAdded(syncIds: IntArray): Completable {
        return if (syncIds.isEmpty()) {
            Timber.v("syncAdded: No items")
            Completable.complete()
        } else {
            Timber.v("syncAdded: %d items", syncIds.size)
            Single.just(syncIds)
                .flatMap { ids -> mApi.addToFavorites(FavoriteList(*ids)) }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        val body = it.body()
                        val newIds = body?.ids ?: emptyList()
                        liteAdInteractor.updateFavorites(false, syncIds, newIds.toIntArray())
                    } else {
                        Completable.complete()
                    }
                }
        }
    }

    /**
     * Mirrors syncAdded for removals, passing true and the ids the server reports as removed.
     */
    private fun syncDeleted(syncIds: IntArray): Completable {
        return if (syncIds.isEmpty()) {
            Timber.v("syncDeleted: No items")
            Completable.complete()
        } else {
            Timber.v("syncDeleted: %d items", syncIds.size)
            Single.just(syncIds)
                .observeOn(Schedulers.io())
                .flatMap { ids -> mApi.removeFavorites(FavoriteList(*ids)) }
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        val body = it.body()
                        val deletedIds = body?.ids ?: emptyList()
                        liteAdInteractor.updateFavorites(true, syncIds, deletedIds.toIntArray())
                    } else {
                        Completable.complete()
                    }
                }
        }
    }

    /**
     * Uses the shared Realm from checkRealm, so it is meant for calls on that Realm's thread, such
     * as the guest path and the change listener.
     */
    private fun getListFavorite(): RealmResults<LocalFavorite> {
        return checkRealm().where(LocalFavorite::class.java)
            .equalTo("deleted", false)
            .sort("timestamp", Sort.DESCENDING)
            .findAll()
    }
}
