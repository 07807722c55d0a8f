/*
 * Pages the ads of one listing screen from AdsInteractor, turns each page into LiteAd rows tagged
 * with listingIdentifier (plus placeholder rows for empty results, banners and section titles) and
 * passes them to Advertises.liteUpdateAds, while the view reads the listing back through Realm
 * queries on that listId sorted by order. Loading runs in two stages: the main region pages until
 * the server returns no next page, then, if the first page announced a supplementary feed, a
 * second region is paged from that feed's query. Progress is published through the
 * modelStateSubject, which canLoadMoreAds also reads to decide whether paging may continue.
 * Saved-search status travels through mSearchSubcriber, and a found saved search also deletes the
 * subscription banner row. initialize must run before adChanges is subscribed, and refresh or
 * refreshData resets every paging counter so the next load starts from the first page.
 */
package tj.somon.somontj.ui.listing

import android.text.TextUtils
import com.google.common.base.Optional
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.models.data.FastFilterRemote
import com.syverix.models.domain.FastFilter
import com.syverix.models.mappers.toDomain
import com.aldenex.core.extensions.orDefault
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.RealmList
import io.realm.RealmResults
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LiteAdWrap
import tj.somon.somontj.model.MultiselectRemote
import tj.somon.somontj.model.NewBuildingsLink
import tj.somon.somontj.model.OrderingChoiceRemote
import tj.somon.somontj.model.ReviewsSummaryLite
import tj.somon.somontj.model.SocialProof
import tj.somon.somontj.model.SupplementaryFeedRemote
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.PageInfo
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.ListingRubricType
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.parseFavoriteSearchErrorMessage
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.model.CategoryType
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.addSlashIfNeed
import tj.somon.somontj.utils.toUTF8String

/**
 * listingIdentifier is written to every row as listId and is the only key the Realm queries use;
 * newAds marks matching ad ids as new, and shouldShowSuperFilters enables the one-time geo-free
 * reload for real estate.
 */
class ListingModel(
    private var filter: AdFilter,
    private val listingIdentifier: String,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val newAds: List<Int>,
    private val isSavedSearch: Boolean,
    private val categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
    private val shouldShowSuperFilters: Boolean,
    private var viewType: ViewType,
) : AdListMVP.Model {

    companion object {
        /**
         * Returns true when any price bound, search text, map region, query parameter, polygon,
         * location, location filter or city is set; the category alone does not count here.
         */
        fun hasActiveFilters(aAdFilter: AdFilter): Boolean {
            return !(aAdFilter.minPrice == null && aAdFilter.maxPrice == null && TextUtils.isEmpty(aAdFilter.searchString) && aAdFilter.mapRegion == null && aAdFilter.queryParams.isEmpty() && aAdFilter.mapPolygon == null && aAdFilter.location == null && !aAdFilter.locationFilter.isNotEmpty() && aAdFilter.cities.isEmpty())
        }

        /**
         * Same checks as hasActiveFilters plus the category, so a filter that only picks a
         * category (category != -1) can still be subscribed to.
         */
        fun canSubscribeOnSearch(aAdFilter: AdFilter): Boolean {
            if ((aAdFilter.minPrice == null) &&
                (aAdFilter.maxPrice == null) &&
                TextUtils.isEmpty(aAdFilter.searchString) &&
                (aAdFilter.mapRegion == null) &&
                aAdFilter.queryParams.isEmpty() &&
                (aAdFilter.category == -1) &&
                (aAdFilter.mapPolygon == null) &&
                (aAdFilter.location == null) &&
                !aAdFilter.locationFilter.isNotEmpty() &&
                aAdFilter.cities.isEmpty()
            ) {
                return false
            }
            return true
        }

        /**
         * For advert 42 at order 7 the key is "<listingIdentifier>.42.<tag>.7", so the same advert
         * shown twice in one listing still gets distinct keys.
         */
        private fun buildInternalKey(listingIdentifier: String, type: CategoryType, advertId: Int, order: Long): String {
            return "$listingIdentifier.$advertId.${type.tag}.$order"
        }
    }

    /**
     * A BehaviorSubject, so canLoadMoreAds and loadMoreAdsWithOrder can read the latest state
     * synchronously through value.
     */
    private val modelStateSubject = BehaviorSubject.create<ModelState>()
    /**
     * Created in initialize; adChanges and the Realm change listener dereference it with !!.
     */
    private var mAdChangesSubject: PublishSubject<AdChanges>? = null
    private var fastFilterSubject =
        PublishSubject.create<List<FastFilter>>()
    private val multiselectSubject =
        BehaviorSubject.create<MultiselectRemote>()
    /**
     * Replaced on every subscription to categoryChanges, so only the latest subscriber receives
     * the category list.
     */
    private var mCategoryPublishSubject: PublishSubject<AdListMVP.CategoryChanges>? = null

    private var mAllAsync: RealmResults<LiteAd>? = null
    private var mSubscribe: Disposable? = null
    /**
     * Replays the latest saved-search result; EMPTY means no subscription, ERROR carries a parsed
     * server message in rawQuery.
     */
    private var mSearchSubcriber: BehaviorSubject<SavedSearchModel> = BehaviorSubject.create()
    private val mDisposable = CompositeDisposable()

    private var mLoadedTops: Int = 0
    private var mLoadedPremiums: Int = 0

    /**
     * Cursor for the main region; empty before the first page and again after the last one.
     */
    private var nextPage: String = ""
    private var otherRegionNextPage: String = ""
    private var rubricType: ListingRubricType = ListingRubricType.UNKNOWN

    private val advertPeriod: Int = AppSettings.getAdvertPeriod()
    /**
     * Source of the order value for ads and placeholders alike; the Realm queries sort by it, so
     * it fixes the on-screen sequence.
     */
    private val mInsertionOrder = AtomicLong(0)

    // Кэш reviewsSummary + socialProof для восстановления в объявлениях, скопированных из Realm.
    private val reviewsSummaryCache = mutableMapOf<Int, ReviewsSummaryLite>()
    private val socialProofCache = mutableMapOf<Int, SocialProof>()

    // Show banner only once per session
    private var bannerShownInSession: Boolean = false

    /**
     * The in-flight page request; a new load disposes it first so two pages never append at once.
     */
    private var loadAdvertDisposable: Disposable? = null
    /**
     * Null means no main-region page has arrived yet, and several branches use that to detect the
     * first page.
     */
    private var mCachedAdsCount: Int? = null
    private var mCachedAdsCountOtherRegion: Int? = null
    private var isSavedSearchLoaded: Boolean = false
    /**
     * Set once the main region is exhausted and a supplementary feed exists; after that every load
     * pages the other region.
     */
    private var isSupplementaryStage: Boolean = false
    private var hasExistingSavedSearch: Boolean = false
    private var supplementaryFeed: SupplementaryFeedRemote? = null

    // Sorting state, updated from main-region page loads.
    var ordering: String? = null
        private set
    var orderingChoices: List<OrderingChoiceRemote> = emptyList()
        private set

    // Flag to prevent repeated geo-clear for real estate search
    private var locationClearedForRealEstate = false

    /**
     * Must be called before adChanges is subscribed, because that path dereferences
     * mAdChangesSubject with !!.
     */
    override fun initialize(aFilter: AdFilter) {
        Timber.v("%s initialize", ListingModel::class.java.simpleName)

        mAdChangesSubject = PublishSubject.create()
        filter = aFilter

        sendModelState(ModelState.STARTED)
    }

    fun updateViewType(viewType: ViewType) {
        this.viewType = viewType
    }

    /**
     * A supplementary feed counts only when its query has non-blank text.
     */
    private fun hasSupplementaryFeed(): Boolean =
        !supplementaryFeed?.query.isNullOrBlank()

    /**
     * Parsed as !loaded || (hasSupplementaryFeed() && state not in the two listed).
     * ALL_LOADED_MAIN with a feed gives true, so stage 2 can start; ALL_LOADED_ADDITIONAL or
     * NETWORK_LOADING_STARTED give false; STARTED, NETWORK_ERROR or no state yet give true.
     */
    override fun canLoadMoreAds(): Boolean {
        val loaded = modelStateSubject.value in arrayOf(
            ModelState.ALL_LOADED_ADDITIONAL,
            ModelState.ALL_LOADED_MAIN,
            ModelState.NETWORK_LOADING_STARTED
        )
        return !loaded || hasSupplementaryFeed() &&
            modelStateSubject.value !in arrayOf(
                ModelState.ALL_LOADED_ADDITIONAL,
                ModelState.NETWORK_LOADING_STARTED
            )
    }

    /**
     * The first call after a reset resolves saved searches before any ads, so
     * hasExistingSavedSearch is known before the banner check.
     */
    override fun loadMoreAds() {
        if (isSavedSearchLoaded) {
            loadMoreAdsWithOrder(false)
        } else {
            loadSavedSearchesThenAds()
        }
    }

    /**
     * Ads load on failure too; the flag is set either way so the next call goes straight to
     * paging.
     */
    private fun loadSavedSearchesThenAds() {
        mSubscribe = savedSearchInteractor.getSavedSearch(filter, true)
            .observeOn(schedulers.io())
            .subscribeBy(
                onSuccess = {
                    isSavedSearchLoaded = true
                    onSavedSearchesResolved(it)
                    loadMoreAdsWithOrder(false)
                },
                onError = {
                    Timber.e(it)

                    isSavedSearchLoaded = true
                    loadMoreAdsWithOrder(false)
                }
            )
    }

    private fun loadMoreAdsWithOrder(isNeedLoadSavedSearch: Boolean) {
        // -1 stands for no category; a null id skips the analytics event below.
        val categoryId = if (filter.category == -1) null else filter.category
        val isMapFilter = filter.isMapFilter()

        // Switching stage here means the first supplementary request seeds its cursor from the
        // feed query rather than from an empty page.
        if (modelStateSubject.value == ModelState.ALL_LOADED_MAIN && hasSupplementaryFeed()) {
            isSupplementaryStage = true
            if (otherRegionNextPage.isEmpty()) {
                otherRegionNextPage = supplementaryFeed?.query ?: ""
            }
        }

        // Emits NETWORK_LOADING_ENDED for the cancelled request so the state does not remain at
        // LOADING_STARTED without an active request.
        loadAdvertDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                sendModelState(ModelState.NETWORK_LOADING_ENDED)
            }
        }
        sendModelState(ModelState.NETWORK_LOADING_STARTED)

        // Stage 1 — main region
        if (!isSupplementaryStage) {
            loadAdvertDisposable = adsInteractor.loadAllAdverts(
                filter,
                PageInfo(if (isMapFilter) 100 else 18).apply {
                    loadedItemsCount = mCachedAdsCount
                    this.nextPage = this@ListingModel.nextPage
                }
            )
                .subscribeBy(
                    onSuccess = {
                        isRealEstate = it.isRealEstate.orDefault(false)
                        rubricType = ListingRubricType.mapListingRubricType(it.rubricType)

                        // On the first page the real estate listing may be reloaded without geo
                        if (mCachedAdsCount == null && maybeReloadWithoutLocation(isNeedLoadSavedSearch)) {
                            // A geo-free reload has replaced this request, so nothing from this
                            // page is stored or emitted.
                            return@subscribeBy
                        }

                        val listingSurveySlug = toUTF8String(addSlashIfNeed(it.surveySlug.orEmpty()))
                        prefManager.saveListingSurveyPath(listingSurveySlug)

                        handleSorting(it)

                        if (!isSavedSearch && nextPage.isEmpty()) {
                            // nextPage still holds the page just requested, so an empty value
                            // means this is the first page; fast filters and multiselect are
                            // refreshed only then and never for a saved search.
                            handleFastFilter(it.fastFilters)
                            multiselectSubject.onNext(it.multiselect ?: MultiselectRemote())
                        }

                        var addToEnd = false

                        if (mCachedAdsCount == null) {
                            addToEnd = true
                        }
                        nextPage = it.next ?: ""

                        if (addToEnd) {
                            // Only the first page decides whether a supplementary feed exists; a
                            // feed with a blank query is dropped.
                            supplementaryFeed = it.supplementaryFeed
                                ?.takeIf { feed -> !feed.query.isNullOrBlank() }
                        }

                        if (mCachedAdsCount == null) {
                            // Child categories, with a new-buildings entry first when the page
                            // links to one, are emitted only on the first page.
                            mCachedAdsCount = it.count
                            mCategoryPublishSubject?.also { mPublishSubject ->
                                val changes =
                                    AdListMVP.CategoryChanges().also { changes -> changes.mCategories = listOfNotNull(createNewBuildingCategory(it.newBuildingsLink)) + (it.childCategories ?: emptyList()) }
                                mPublishSubject.onNext(changes)
                            }
                        } else {
                            mCachedAdsCount = it.count
                        }

                        var tempAdverts = if (mCachedAdsCount == 0) {
                            // A total count of 0 yields a single EMPTY placeholder row instead of
                            // ads.
                            arrayListOf(createNativePlaceHolder(CategoryType.EMPTY, mInsertionOrder.incrementAndGet()))
                        } else {
                            processAdvert(it.results).toMutableList()
                        }

                        val isBannerEnabled = FirebaseRemoteConfig.getInstance().getBoolean("feature_saved_search_banner")

                        // Append "Subscribe to search" banner at the end after the first load
                        // Show only if: enabled by remote config, was first load,
                        // we have a next page, and this screen is not already a saved search
                        if (mCachedAdsCount != 0
                            && addToEnd
                            && nextPage.isNotEmpty()
                            && !bannerShownInSession
                            && !isSavedSearch
                            && !hasExistingSavedSearch
                            && hasActiveFilters(filter)
                        ) {
                            // The event is logged whether or not remote config enables the banner,
                            // and the session flag is set either way, so the check runs once per
                            // refresh.
                            eventTracker.logEvent(Event.SavedSearchBannerShown(isBannerEnabled), AnalyticsType.FIREBASE)

                            if (isBannerEnabled) {
                                val banner = createNativePlaceHolder(CategoryType.SUBSCRIPTION_BANNER, mInsertionOrder.incrementAndGet())
                                tempAdverts.add(banner)
                            }
                            bannerShownInSession = true
                        }

                        if (tempAdverts.isNotEmpty()) {
                            // The passed value is the order just before the last one assigned,
                            // i.e. the end of this batch when it ends with a banner row.
                            Advertises.liteUpdateAds(tempAdverts, false, categoryInteractor)
                            Advertises.updateTopsToVisibleInListing(mInsertionOrder.get() - 1)
                        }

                        categoryId?.run { sendAnalyticsEvent(this) }

                        val newState = if (nextPage.isNotEmpty()) ModelState.NETWORK_LOADING_ENDED else ModelState.ALL_LOADED_MAIN
                        sendModelState(newState)

                        if (isNeedLoadSavedSearch) {
                            loadSavedSearches()
                        }
                    },
                    onError = {
                        Timber.e(it)
                        sendModelState(ModelState.NETWORK_ERROR)
                    }
                )
            // Held in mDisposable so refreshData's clear cancels it.
            mDisposable.add(loadAdvertDisposable!!)
            return
        }

        // Stage 2 — supplementary region
        loadAdvertDisposable = adsInteractor.loadAllAdverts(
            filter,
            PageInfo(18).apply {
                // The other region keeps its own count and cursor, which start null and empty.
                loadedItemsCount = mCachedAdsCountOtherRegion
                this.nextPage = otherRegionNextPage
            }
        )
            .subscribeBy(
                onSuccess = {
                    otherRegionNextPage = it.next ?: ""
                    rubricType = ListingRubricType.mapListingRubricType(it.rubricType)

                    val tempAdverts = ArrayList<LiteAd>()

                    // Add a supplementary title placeholder before the first supplementary item
                    if (mCachedAdsCountOtherRegion == null && it.results.isNotEmpty()) {
                        // The title row appears only before the first non-empty supplementary page
                        // and takes its text from the feed title.
                        val placeholder = createNativePlaceHolder(CategoryType.TITLE_FROM_OTHER_LOCATION, mInsertionOrder.incrementAndGet())
                        placeholder.title = supplementaryFeed?.title ?: ""
                        tempAdverts.add(placeholder)
                    }

                    val hasNextPage = !isMapFilter && it.next != null
                    mCachedAdsCountOtherRegion = it.count
                    tempAdverts.addAll(processAdvert(it.results))

                    if (tempAdverts.isNotEmpty()) {
                        Advertises.liteUpdateAds(tempAdverts, false, categoryInteractor)
                    }

                    categoryId?.run { sendAnalyticsEvent(this) }

                    val newState = if (hasNextPage) ModelState.NETWORK_LOADING_ENDED else ModelState.ALL_LOADED_ADDITIONAL
                    sendModelState(newState)

                    if (isNeedLoadSavedSearch) {
                        loadSavedSearches()
                    }
                },
                onError = {
                    Timber.e(it)
                    sendModelState(ModelState.NETWORK_ERROR)
                }
            )
        mDisposable.add(loadAdvertDisposable!!)
    }

    // Clears geo of a real estate filter once and reloads; returns true if a reload was started.
    // Only when not searching by query and no subcategory is selected.
    private fun maybeReloadWithoutLocation(isNeedLoadSavedSearch: Boolean): Boolean {
        // Runs at most once per refresh; the map view keeps its geo filter.
        if (shouldShowSuperFilters && !locationClearedForRealEstate) {
            if (viewType == ViewType.MAP) {
                return false
            }
            if (isRealEstate && filter.searchString.isNullOrEmpty() && filterHasGeo(filter)) {
                val category = getCategory().orNull()
                // A category with a parent is a subcategory, which keeps its geo filter.
                if (category?.parent != null) {
                    return false
                }
                // Set before reloading so the reply to the geo-free request cannot trigger another
                // clear.
                locationClearedForRealEstate = true
                filter = AdFilter.Builder()
                    .withFilter(filter)
                    .clearGeo()
                    .build()
                // mCachedAdsCount is still null, so the reply is treated as a first page again and
                // emits categories, filters and the banner.
                nextPage = ""
                loadMoreAdsWithOrder(isNeedLoadSavedSearch)
                return true
            }
        }
        return false
    }

    /**
     * mapRegion is not part of this check, unlike hasActiveFilters.
     */
    private fun filterHasGeo(adFilter: AdFilter): Boolean =
        adFilter.location != null ||
            adFilter.cities.isNotEmpty() ||
            adFilter.locationFilter.isNotEmpty() ||
            adFilter.mapPolygon != null

    /**
     * Builds a synthetic child category for the new-buildings link, or null when the page has
     * none; count defaults to 0.
     */
    private fun createNewBuildingCategory(newBuildingsLink: NewBuildingsLink?): ChildCategory? {
        return newBuildingsLink?.let {
            ChildCategory().apply {
                name = it.name
                count = it.count ?: 0
                newBuilding = true
            }
        }
    }

    private fun handleFastFilter(fastFilters: List<FastFilterRemote>?) {
        fastFilterSubject.onNext((fastFilters ?: emptyList()).map { it.toDomain() })
    }

    private fun handleSorting(page: AllTypeLiteAdsPage) {
        // A page without ordering keeps the previous one; choices are replaced only when the page
        // sends them, minus entries with a blank value or label.
        ordering = page.ordering ?: ordering

        page.orderingChoices?.let { remote ->
            orderingChoices = remote.filter { it.value.isNotBlank() && it.label.isNotBlank() }
        }
    }

    private fun sendAnalyticsEvent(categoryId: Int) {
        // Resolves the category's parents for the page-view event; a failed lookup is ignored.
        mDisposable += categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = {},
                onSuccess = {
                    eventTracker.logEvent(
                        Event.ListingPageView(it),
                        AnalyticsType.DEFAULT
                    )
                }
            )
    }

    private fun sendModelState(state: ModelState) {
        modelStateSubject.onNext(state)
    }

    fun fastFilters(): Observable<List<FastFilter>> {
        return fastFilterSubject
    }

    fun multiselectBlock(): Observable<MultiselectRemote> {
        return multiselectSubject
    }

    fun loadAds() {
        Timber.v("%s loadAds", ListingModel::class.java.simpleName)

        // One-shot snapshot of this listing's rows, emitted only when initialize has created the
        // changes subject.
        SafeRealm.get().realm().use {

            val results = it.where(LiteAd::class.java)
                .equalTo("listId", listingIdentifier)
                .sort("order")
                .findAll()

            mAdChangesSubject?.let { changesSubject ->
                AdChanges().also { changes ->
                    it.copyFromRealm(results)?.let {
                        changes.mAds = it
                        restoreReviewsSummary(changes.mAds)
                    }
                    changesSubject.onNext(changes)
                }
            }
        }
    }

    override fun adChanges(): Observable<AdChanges> {
        // Deferred, so each subscriber opens its own Realm, async query and change listener; every
        // change copies the full result and attaches the deletion, insertion and change ranges.
        return Observable.defer {
            val realm = SafeRealm.get().realm()
            mAllAsync = realm.where(LiteAd::class.java)
                .equalTo("listId", listingIdentifier)
                .sort("order")
                .findAllAsync()

            mAllAsync?.addChangeListener { changedResults, set ->
                mAdChangesSubject!!.let { changesSubject ->
                    AdChanges().also { changes ->
                        changes.mAds = realm.copyFromRealm(changedResults)
                        restoreReviewsSummary(changes.mAds)
                        changes.deletionRanges = set.deletionRanges
                        changes.insertionRanges = set.insertionRanges
                        changes.changeRanges = set.changeRanges
                        changesSubject.onNext(changes)
                    }
                }
            }

            val asyncResults = mAllAsync
            // Teardown is bound to the subject's lifetime: disposing the stream removes the
            // listeners and closes this Realm.
            mAdChangesSubject!!.doFinally {
                asyncResults?.removeAllChangeListeners()
                realm.close()
            }
        }
    }

    fun savedSearch(): Observable<SavedSearchModel> {
        // Saved-search state is offered only for non-saved-search screens whose filter has
        // something to subscribe to.
        return if (!isSavedSearch && canSubscribeOnSearch(filter)) {
            this.mSearchSubcriber
        } else {
            Observable.empty()
        }
    }

    fun categoryChanges(): Observable<AdListMVP.CategoryChanges> {
        // Each subscription replaces the subject, so emissions reach only the most recent
        // subscriber.
        return Observable.defer {
            mCategoryPublishSubject = PublishSubject.create()
            mCategoryPublishSubject!!
        }
    }

    override fun states(): Observable<ModelState> {
        return modelStateSubject
    }

    override fun refresh() {
        // refreshData clears isSavedSearchLoaded, so the following loadMoreAds resolves saved
        // searches before the first page.
        Single.fromCallable {
            refreshData()
            sendModelState(ModelState.STARTED)
            loadMoreAds()
        }.observeOn(schedulers.io())
            .subscribe()
    }

    override fun getAdsCount(): Int {
        // 0 before the first page has loaded.
        return mCachedAdsCount ?: 0
    }

    private var isRealEstate: Boolean = false
    fun isRealEstate(): Boolean = isRealEstate

    // Primary classification from API
    fun getListingPageRubricType(): ListingRubricType {
        return rubricType
    }

    fun setFilter(aFilter: AdFilter) {
        filter = aFilter
        refresh()
    }

    /**
     * Absent when the filter has no category or the category lookup returns nothing.
     */
    fun getCategoryId(): Optional<Int> {
        if (filter.category == -1) {
            return Optional.absent()
        }
        return Optional.fromNullable(getAdCategoryById(filter.category)?.id)
    }

    override fun getCategory(): Optional<Category> {
        val category = getCategoryId()
        if (!category.isPresent) {
            return Optional.absent()
        }
        // Looks the category up a second time with the id just resolved.
        return Optional.fromNullable(getAdCategoryById(category.get()))
    }

    fun unSubscribeSavedSearch(aSubscribe: SavedSearchModel) {
        // On success the screen shows no subscription; on failure the deleted model is emitted
        // again so the UI returns to subscribed.
        mDisposable.add(
            savedSearchInteractor.delete(aSubscribe.id)
                .observeOn(schedulers.io())
                .subscribeBy(
                    onComplete = {
                        mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
                    },
                    onError = {
                        Timber.e(it)
                        mSearchSubcriber.onNext(aSubscribe)
                    }
                )
        )
    }

    fun refreshOnVisibleToUser() {
        loadSavedSearches()
    }

    fun cancelSavedSearch() {
        // Resets the UI to no subscription without calling the server.
        mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
    }

    fun verifySavedSearch() {
        // Stores the current filter only when no saved search matches it, then emits whichever
        // result came back.
        mDisposable.add(
            savedSearchInteractor.getSavedSearch(filter, true)
                .flatMap {
                    if (it.isEmpty()) {
                        savedSearchInteractor.storeSearch(filter)
                    } else {
                        Single.just(it)
                    }
                }
                .observeOn(schedulers.io())
                .subscribeBy(
                    onSuccess = { onSavedSearchesResolved(it) },
                    onError = { processSavedSearchErrors(it) }
                )
        )
    }

    fun storeSearch() {
        // Disposes a previous store request so only the latest one can emit.
        savedSearchDisposable?.run { dispose() }
        savedSearchDisposable = savedSearchInteractor.storeSearch(filter)
            .observeOn(schedulers.io())
            .subscribeBy(
                onSuccess = { onSavedSearchesResolved(it) },
                onError = { processSavedSearchErrors(it) }
            )
        mDisposable.add(savedSearchDisposable!!)
    }

    private var savedSearchDisposable: Disposable? = null

    // Centralized handling after fetching/refreshing saved searches list
    private fun onSavedSearchesResolved(searches: List<SavedSearchModel>) {
        // A found saved search removes the banner already written to Realm, and the flag blocks it
        // on later first pages.
        hasExistingSavedSearch = searches.isNotEmpty()
        if (hasExistingSavedSearch) {
            removeSubscriptionBannerPlaceholder()
        }
        mSearchSubcriber.onNext(searches.firstOrNull() ?: SavedSearchModel.EMPTY)
    }

    private fun removeSubscriptionBannerPlaceholder() {
        // Deletes only the banner rows of this listing, inside a transaction, and only when one
        // exists.
        SafeRealm.get().realm().use {
            val query = it.where(LiteAd::class.java)
                .equalTo("listId", listingIdentifier)
                .equalTo("category", CategoryType.SUBSCRIPTION_BANNER.id)
            val existing = query.findAll()
            if (!existing.isEmpty()) {
                it.executeTransaction {
                    existing.deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * An HttpException whose body yields a message becomes ERROR; every other failure ends as
     * EMPTY.
     */
    private fun processSavedSearchErrors(aThrowable: Throwable) {
        // TODO вынести в Interactor
        Timber.e(aThrowable)
        var recovered = false
        if (aThrowable is HttpException) {
            recovered = tryToParseError(aThrowable)
        } else {
            ErrorHandling.handleWarningException(aThrowable)
        }
        if (!recovered) {
            mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
        }
    }

    /**
     * Returns false when no message can be parsed from the response, leaving the caller to emit
     * EMPTY.
     */
    private fun tryToParseError(aThrowable: HttpException): Boolean {
        parseFavoriteSearchErrorMessage(aThrowable)?.let {
            mSearchSubcriber.onNext(SavedSearchModel.ERROR.apply { rawQuery = it })
            return true
        }
        return false
    }

    private fun loadSavedSearches() {
        // Unlike loadSavedSearchesThenAds, a failure here leaves isSavedSearchLoaded as it was and
        // emits nothing.
        mSubscribe = savedSearchInteractor.getSavedSearch(filter, true)
            .observeOn(schedulers.io())
            .subscribeBy(
                onSuccess = {
                    isSavedSearchLoaded = true
                    onSavedSearchesResolved(it)
                },
                onError = {
                    Timber.e(it)
                }
            )
    }

    private fun restoreReviewsSummary(ads: List<LiteAd>) {
        // Caches are keyed by ad id, which for gallery rows is the hashed internal key.
        ads.forEach { ad ->
            reviewsSummaryCache[ad.id]?.let { ad.reviewsSummary = it }
            socialProofCache[ad.id]?.let { ad.socialProof = it }
        }
    }

    private fun getAdCategoryById(aCategoryId: Int): Category? {
        // blockingGet blocks the calling thread until the category lookup finishes.
        return categoryInteractor.getCategory(aCategoryId).blockingGet()
    }

    private fun processAdvert(list: List<LiteAdWrap>): List<LiteAd> {
        val tempAds = ArrayList<LiteAd>()
        list.forEach { adWrap ->

            val ad = adWrap.liteAd ?: LiteAd()

            // Each row is tagged with this listing's id and the next insertion order, then
            // classified by the wrapper's type string.
            ad.listId = listingIdentifier
            ad.order = mInsertionOrder.incrementAndGet()
            ad.viewType = adWrap.viewType

            // Type strings other than the four below get no internal key here.
            when (adWrap.type) {
                "top" -> {
                    ad.inTop = true
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.TOP, ad.id, ad.order)
                }
                "premium" -> {
                    ad.inPremium = true
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.PREMIUM, ad.id, ad.order)
                }
                "regular" -> {
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.NORMAL, ad.id, ad.order)
                }
                "gallery" -> {
                    // Gallery rows whose view type is a widget are filled from the widget data and
                    // given the widget category instead of GALLERY.
                    if (adWrap.viewType == ListingViewType.WIDGET_NEW_PROJECT.value) {
                        fillAdForWidgetNewProject(adWrap, ad)
                    } else if (adWrap.viewType == ListingViewType.WIDGET_HOME_EVALUATION.value) {
                        fillAdForWidgetHomeEvaluation(adWrap, ad)
                    } else {
                        ad.category = CategoryType.GALLERY.id
                    }

                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.GALLERY, ad.id, ad.order)
                    // The id is replaced by the hash of the internal key, so the galleries stored
                    // with putGallery and the caches below use that hash as their key.
                    ad.id = ad.internalKey.hashCode()
                    ad.raised = Date()

                    adWrap.gallery?.let {
                        adsInteractor.putGallery(ad.id, it.toDomain())
                    }
                    adWrap.widgetNewBuildingGallery?.let {
                        adsInteractor.putGallery(ad.id, it.toDomain())
                    }
                }
            }

            // Кэшируем summary, чтобы позже восстановить его в Realm-объекте.
            val summary = ad.reviewsSummary
            if (summary != null) {
                reviewsSummaryCache[ad.id] = summary
            }
            val proof = ad.socialProof
            if (proof != null) {
                socialProofCache[ad.id] = proof
            }

            // Marks the ad as new when its id (after any gallery rehash) is in newAds.
            ad.newAd = newAds.contains(ad.id)

            tempAds.add(ad)
            // Inserts a PREMIUM_ADS row whenever the next order is a multiple of advertPeriod;
            // with period 10, an ad at order 9 is followed by a placeholder at order 10 and the
            // next ad gets 11.
            if (advertPeriod > 0 && (mInsertionOrder.get() + 1) % advertPeriod == 0L) {
                tempAds.add(createNativePlaceHolder(CategoryType.PREMIUM_ADS, mInsertionOrder.incrementAndGet()))
            }
        }

        return tempAds
    }

    /**
     * The widget shows one image, the project icon, in a single-element list.
     */
    private fun fillAdForWidgetNewProject(adWrap: LiteAdWrap, ad: LiteAd) {
        val widgetNewProject = adWrap.widgetNewProject
        ad.title = widgetNewProject?.title
        ad.description = widgetNewProject?.description
        ad.imagesCount = 1
        ad.images = RealmList(widgetNewProject?.icon)
        ad.category = CategoryType.WIDGET_NEW_PROJECT.id
    }

    /**
     * Same layout as the new-project widget, filled from the home-evaluation data.
     */
    private fun fillAdForWidgetHomeEvaluation(adWrap: LiteAdWrap, ad: LiteAd) {
        val widgetHomeEvaluation = adWrap.widgetHomeEvaluation
        ad.title = widgetHomeEvaluation?.title
        ad.description = widgetHomeEvaluation?.description
        ad.imagesCount = 1
        ad.images = RealmList(widgetHomeEvaluation?.icon)
        ad.category = CategoryType.WIDGET_HOME_EVALUATION.id
    }

    /**
     * Without customId the id is 2000000000 plus the order, e.g. order 10 gives 2000000010,
     * keeping placeholder ids apart from each other.
     */
    private fun createNativePlaceHolder(aCategory: CategoryType, aOrder: Long, customId: Int = -1): LiteAd {
        val ad = LiteAd().apply {
            id = if (customId == -1) 2000000000 + aOrder.toInt() else customId
            listId = listingIdentifier
            order = aOrder
            raised = Date()
            category = aCategory.id
            inPremium = (aCategory == CategoryType.PREMIUM_ADS)
            inTop = (aCategory == CategoryType.TOP_ADS)
        }
        ad.internalKey = buildInternalKey(ad.listId, aCategory, ad.id, ad.order)
        return ad
    }

    fun refreshData() {
        // Clearing mDisposable cancels in-flight page and saved-search requests before this
        // listing's ads and child categories are deleted in one transaction.
        mDisposable.clear()
        SafeRealm.get().realm().use {
            it.executeTransaction { tempRealm ->
                tempRealm.where(LiteAd::class.java)
                    .equalTo("listId", listingIdentifier)
                    .findAll().deleteAllFromRealm()

                tempRealm.where(ChildCategory::class.java)
                    .equalTo("listId", listingIdentifier)
                    .findAll().deleteAllFromRealm()
            }
        }
        // Every paging, banner, sorting and geo-reload flag returns to its initial value so the
        // next load behaves as a first page.
        mCachedAdsCount = null
        mCachedAdsCountOtherRegion = null
        nextPage = ""
        otherRegionNextPage = ""
        supplementaryFeed = null
        isSupplementaryStage = false
        mLoadedPremiums = 0
        mLoadedTops = 0
        mInsertionOrder.set(0)
        bannerShownInSession = false
        isSavedSearchLoaded = false
        hasExistingSavedSearch = false
        ordering = null
        orderingChoices = emptyList()
        locationClearedForRealEstate = false
    }
}
