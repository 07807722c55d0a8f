/*
 * Drives the main categories screen. Loading runs cities, then the category tree, then
 * recommendations zipped with the main screen info, and pushes placeholder and partial lists to
 * the view along the way. If any step fails, it falls back to locally stored screen info. The
 * fields adFilter, screenInfo, recommendations and customGalleries hold the latest data, and
 * buildItems turns them into the list the view shows. loadRecommendations does nothing until one
 * full server load has succeeded.
 */
package tj.somon.somontj.presentation.categoies

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.R
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.LoadingHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ReloadAds
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.filter.AdCity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.helper.ErrorHandling

/**
 * Number of placeholder ad rows that getLoadingMainInfo adds under its loading header.
 */
private const val DEFAULT_LOADING_ADS_SIZE = 10
/**
 * Passed to RxUtils.retryCount as the retry count for the settings request; the next constant is
 * the delay in milliseconds.
 */
private const val SETTINGS_REPEAT_COUNT = 25
private const val SETTINGS_REPEAT_DELAY = 200

@InjectViewState
class CategoryPresenter @Inject constructor(
    private val liteAdInteractor: LiteAdInteractor,
    private var adsInteractor: AdsInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val cityInteractor: CityInteractor,
    private val systemMessageNotifier: SystemMessageNotifier,
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val resources: ResourceManager
) : BasePresenter<CategoriesView>() {

    /**
     * Holds only cities and location. It is set in init from preferences and replaced by
     * refreshFilter.
     */
    private var adFilter: AdFilter
    /**
     * Last main screen info received from the server, or null before the first success.
     * loadLocalInfo does not set it, so local data never counts as loaded here.
     */
    private var screenInfo: MainScreenInfo? = null
    /**
     * Becomes true only in loadContent's final success, and gates loadRecommendations.
     */
    private var screenInfoIsLoaded: Boolean = false
    private var recommendations: List<Recommendation> = emptyList()
    private var customGalleries: List<CustomGallery> = emptyList()

    /**
     * Groups thousands with '.' and uses ',' as the decimal separator, so 1234567 formats as
     * "1.234.567".
     */
    private val adsCountFormat = DecimalFormat("#,##0.###", DecimalFormatSymbols().apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    })

    init {
        adFilter = createFilterBuilder(prefManager.cities(), prefManager.getLocationArea()).build()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContent()
        // The filter indicator is on when at least one city or a location is selected.
        viewState.updateFilterState(adFilter.cities.isNotEmpty() || adFilter.location != null)
        updatePaymentState()
        updateCurrencySettings()
    }

    /**
     * The category chain is subscribed once, and the recommendation and screen info Singles run
     * only after cities and the category tree complete. Each Single renders as soon as it
     * succeeds, and the final success renders again with both results. The custom gallery request
     * runs separately and in parallel.
     */
    fun loadContent() {
        val cities = cityInteractor.loadCities()
        val categories = categoryInteractor.getFullTree()

        val allContent = cities
            .andThen(categories)
            .doOnSubscribe {
                // Placeholders appear the moment the chain is subscribed, before any network
                // result.
                viewState.showLiteCategories(getLoadingLiteCategories())
                viewState.showScreenContent(getLoadingMainScreenItems())
            }

        // On first start this yields an empty list without a request, so the first render comes
        // from screen info alone.
        val recommendation = recommendationsSingle()
            .doOnSuccess {
                recommendations = it
                val items = buildItems(recommendations, screenInfo, customGalleries)
                if (items.isNotEmpty()) {
                    viewState.showScreenContent(items)
                }
            }
        val screenInfoRequest = liteAdInteractor
            .getMainScreenInfo()
            .doOnSuccess {
                // Stored before the zip completes so that loadRecommendations and the gallery
                // callback can render with it.
                screenInfo = it
                viewState.showScreenContent(buildItems(recommendations, it, customGalleries))
            }
        // A failure at any stage, including either side of the zip, ends in the error branch. The
        // connection message is shown only for connection errors, but the local fallback always
        // runs.
        val disposable = allContent
            .andThen(recommendation.zipWith(screenInfoRequest))
            .subscribeBy(onError = {
                if (Networks.isConnectionException(it)) {
                    showConnectionMessage()
                }
                loadLocalInfo()
            }, onSuccess = { (recommendations, screenInfo) ->
                prefManager.firstStartDone()
                searchHint(screenInfo.advertsCount)
                val categories = ArrayList<LiteCategory>().apply {
                    // The "all categories" entry, with id -1, always comes first, followed by the
                    // server rubrics.
                    add(getAllLiteCategory(-1))
                    addAll(screenInfo.rubrics)
                }
                viewState.showLiteCategories(categories)
                viewState.showScreenContent(buildItems(recommendations, screenInfo, customGalleries))
                screenInfoIsLoaded = true
            })
        connect(disposable)

        // Gallery errors are only logged. On success the screen is rebuilt from whatever
        // recommendations and screen info are current at that moment, which may still be null.
        val customGalleryReqDisposable = adsInteractor.customGallery()
            .subscribeBy({ Timber.e("customGallery error = ${it.localizedMessage}") }, {
                customGalleries = it
                viewState.showScreenContent(buildItems(recommendations, screenInfo, customGalleries))
            })
        connect(customGalleryReqDisposable)
    }

    /**
     * Отображает локально сохранённые данные главного экрана,
     * когда загрузка данных с сервера не удалась.
     * */
    private fun loadLocalInfo() {
        // On failure the list holds only ReloadAds. On success the list gets no recommendations
        // and ends with ReloadAds instead of ShowAllAds, because isShowReload is true.
        val disposable = liteAdInteractor.getLocalMainScreenInfo()
            .subscribeBy({
                Timber.e(it, "loadLocalInfo error = ${it.localizedMessage}")
                viewState.showScreenContent(listOf(ReloadAds))
            }, { screenInfo ->
                searchHint(screenInfo.advertsCount)
                val categories = ArrayList<LiteCategory>().apply {
                    add(getAllLiteCategory(-1))
                    addAll(screenInfo.rubrics)
                }
                viewState.showLiteCategories(categories)
                val showAllAds = customGalleries
                viewState.showScreenContent(
                    buildItems(emptyList(), screenInfo, showAllAds, true)
                )
            })
        connect(disposable)
    }

    /**
     * Example: 1500 ads are shown as "1.500" inside the search_hint_country string.
     */
    private fun searchHint(adsCount: Int = 0) {
        val formattedCount = adsCountFormat.format(adsCount)
        viewState.showSearchHint(
            resources.getString(R.string.search_hint_country, formattedCount)
        )
    }

    /**
     * Only the cities and location of the given filter are kept; its other fields are dropped.
     */
    fun refreshFilter(filter: AdFilter) {
        this.adFilter = createFilterBuilder(
            filter.cities,
            filter.location
        )
            .build()
        viewState.updateFilterState(filter.cities.isNotEmpty() || filter.location != null)
    }

    fun updateScreen() {
        // Reads recommendations at subscription time, zips them with the merged favorite ids, and
        // sets each ad's favorite flag on the cloneAd result. It then fetches fresh screen info
        // and renders once; firstOrError turns the single emission into a Single. The fetched
        // screen info is not stored in the screenInfo field.
        val favoriteIdsSingle = Observable
            .fromCallable { recommendations }
            .zipWith(getFavoriteIds())
            .map { (items, favoriteIds) ->
                items
                    .map { recommendation ->
                        val ads = recommendation.adverts.map { ad ->
                            ad.cloneAd().apply {
                                favorite = favoriteIds.contains(ad.id)
                            }
                        }
                        recommendation.copy(
                            adverts = ads
                        )
                    }
            }
            .doOnNext {
                // Stored before the screen info request, so the favorite flags stay updated even
                // if that request fails.
                recommendations = it
            }
            .flatMap({
                liteAdInteractor.getMainScreenInfo().toObservable()
            }, { items, screenInfo ->
                Pair(items, screenInfo)
            })
            .firstOrError()
            .subscribeBy(
                onError = { Timber.e(it, "updateScreen error = ${it.localizedMessage}") },
                onSuccess = { (recommendations, screenInfo) ->
                    viewState.showScreenContent(
                        buildItems(recommendations, screenInfo, customGalleries)
                    )
                    this.recommendations = recommendations
                }
            )

        connect(favoriteIdsSingle)
    }

    /**
     * Remote and local ids are concatenated without removing duplicates, which only matters for
     * the contains check in updateScreen. If either source fails, the whole result fails.
     */
    private fun getFavoriteIds(): Observable<List<Int>> {
        return liteAdInteractor.getFavoriteIds()
            .zipWith(liteAdInteractor.getLocalFavoriteIds(false))
            .map<List<Int>> { (remoteIds, localIds) ->
                ArrayList<Int>().apply {
                    addAll(remoteIds.toList())
                    addAll(localIds.toList())
                }
            }
            .toObservable()
    }

    /**
     * Item order is: EmptySpace; a header and item for each recommendation with adverts; a header
     * with arrow and item for each gallery; and, when screenInfo is present, an "all ads" header
     * (only if there are ads), the ads, and a closing item. Example: two recommendations (one
     * empty), one gallery and three ads give 1+2+2+1+3+1 = 10 items. With null screenInfo the list
     * ends after the galleries.
     */
    private fun buildItems(
        recommendations: List<Recommendation>,
        screenInfo: MainScreenInfo?,
        customGalleries: List<CustomGallery>? = null,
        isShowReload: Boolean = false
    ): List<ScreenItem> {

        val screenItems = mutableListOf<ScreenItem>()
        val emptySpace = EmptySpace
        screenItems.add(emptySpace)
        recommendations
            .filter { it.adverts.isNotEmpty() }
            .forEach { recommendation ->
                val title = MainScreenHeaderItem(
                    title = getRecommendationTitle(recommendation.title),
                    url = recommendation.friendlyUrl
                )
                screenItems.add(title)
                screenItems.add(RecommendationItem(recommendation))
            }
        customGalleries?.forEach {
            screenItems.add(
                MainScreenHeaderItem(it.title, it.galleryUrl, isShowArrow = true)
            )
            screenItems.add(CustomGalleryItem(it))
        }

        if (screenInfo != null) {
            if (screenInfo.adverts.isNotEmpty()) {
                screenItems.add(
                    MainScreenHeaderItem(resources.getString(R.string.all_ads), isShowArrow = false)
                )
            }
            screenItems.addAll(screenInfo.adverts.map { MainScreenAdItem(it) })
            val lastItem = if (isShowReload) ReloadAds else ShowAllAds
            screenItems.add(lastItem)
        }
        return screenItems
    }

    /**
     * Refreshes both recommendations and screen info. While loading, it shows recommendation
     * placeholders but keeps the cached ads visible. The check below blocks this until loadContent
     * has fully succeeded once.
     */
    fun loadRecommendations() {
        if (!screenInfoIsLoaded) return

        val requestDisposable = recommendationsSingle()
            .zipWith(liteAdInteractor.getMainScreenInfo())
            .doOnSuccess { (_, adsScreenInfo) ->
                screenInfo = adsScreenInfo
            }
            .doOnSubscribe {
                val items = mutableListOf<ScreenItem>().apply {
                    add(EmptySpace)
                    addAll(getLoadingRecommendations())

                    // Reads the presenter field; the lambda's own screenInfo name would otherwise
                    // shadow it.
                    val screenInfo = this@CategoryPresenter.screenInfo
                    if (screenInfo != null) {
                        if (screenInfo.adverts.isNotEmpty()) {
                            add(
                                MainScreenHeaderItem(
                                    resources.getString(R.string.all_ads),
                                    isShowArrow = false
                                )
                            )
                            addAll(screenInfo.adverts.map { MainScreenAdItem(it) })
                        }
                        // Added even when there are no ads, matching buildItems.
                        add(ShowAllAds)
                    } else {
                        addAll(getLoadingMainInfo())
                    }
                }
                viewState.showScreenContent(items)
            }
            .subscribeBy(onError = {
                screenInfo?.also {
                    viewState.showScreenContent(buildItems(recommendations, it, customGalleries))
                }
            }, onSuccess = { (recommendations, screenInfo) ->
                this.recommendations = recommendations
                viewState.showScreenContent(buildItems(recommendations, screenInfo, customGalleries))
            })

        connect(requestDisposable)
    }

    /**
     * An IllegalAccessException leads to the login screen for this ad id; any other error is
     * ignored. The screen is refreshed only when isUpdateRecommendation is true.
     */
    fun handleFavoriteClick(
        state: Boolean,
        id: Int,
        isUpdateRecommendation: Boolean = false
    ) {
        val requestDisposable = liteAdInteractor.updateFavoriteState(state, id)
            .subscribeBy(onError = { error ->
                if (error is IllegalAccessException) {
                    viewState.openLoginScreen(id)
                }
            }, onComplete = {
                if (isUpdateRecommendation) {
                    updateScreen()
                }
            })

        connect(requestDisposable)
    }

    fun onFilterClicked() {
        viewState.openFilterScreen(adFilter)
    }

    fun openListing(categoryId: Int) {
        // Opens the listing with the current cities and location plus the chosen category.
        val filter = createFilterBuilder(adFilter.cities, adFilter.location)
            .withCategory(categoryId)
            .build()
        viewState.openFilteredListing(filter, null)
    }

    private fun recommendationsSingle(): Single<List<Recommendation>> {
        // isFirstStart stays true until loadContent's success calls firstStartDone, so every call
        // before then skips the request.
        return if (prefManager.isFirstStart) {
            Single.just(emptyList())
        } else {
            adsInteractor.recommendations()
        }
    }

    private fun showConnectionMessage() {
        systemMessageNotifier.send(
            SystemMessage(resources.getString(R.string.unable_connect_error_try_again))
        )
    }

    /**
     * Called with -1 for the real entry and -999 for the loading placeholder.
     */
    private fun getAllLiteCategory(id: Int): LiteCategory {
        return LiteCategory(
            id = id,
            name = resources.getString(R.string.all_ad_categories),
            imageRes = R.drawable.ic_all_categories,
            serverOrder = -1
        )
    }

    private fun getLoadingMainScreenItems(): List<ScreenItem> {
        val items = mutableListOf<ScreenItem>()
        // First start leaves out recommendation placeholders, because recommendationsSingle
        // returns an empty list then.
        if (prefManager.isFirstStart) {
            items.addAll(getLoadingMainInfo())
        } else {
            items.addAll(getLoadingRecommendations())
            items.addAll(getLoadingMainInfo())
        }
        return items
    }

    private fun getLoadingMainInfo(): List<ScreenItem> {
        val items = mutableListOf<ScreenItem>()
        items.add(LoadingHeader)
        for (i in 0 until DEFAULT_LOADING_ADS_SIZE) {
            items.add(LoadingAdItem)
        }
        return items
    }

    private fun getLoadingRecommendations(): List<ScreenItem> {
        // With nothing cached, this shows one generic loading block. Otherwise each non-empty
        // recommendation keeps its header over a loading block, so the layout does not jump.
        return if (recommendations.isEmpty()) {
            listOf(
                LoadingHeaderItem,
                RecommendationItem(Recommendation(isLoading = true))
            )
        } else {
            recommendations
                .filter { it.adverts.isNotEmpty() }
                .flatMap {
                    listOf(
                        MainScreenHeaderItem(
                            getRecommendationTitle(it.title),
                            it.friendlyUrl
                        ),
                        RecommendationItem(Recommendation(isLoading = true))
                    )
                }
        }
    }

    private fun getLoadingLiteCategories(): List<LiteCategory> {
        val items = mutableListOf<LiteCategory>()
        // Gives 12 placeholder entries: one "all" entry and 11 blank ones, all with id -999.
        items.add(getAllLiteCategory(-999))
        for (i in 0 until 11) {
            items.add(LiteCategory(id = -999))
        }
        return items
    }

    /**
     * An empty server title is replaced by a default string resource.
     */
    private fun getRecommendationTitle(title: String) =
        if (title.isEmpty()) {
            resources.getString(R.string.empty_recommendation_title)
        } else {
            title
        }

    private fun updatePaymentState() {
        // The settings result is discarded. The request is retried with the counts above, and an
        // error that persists goes to ErrorHandling.handleHttpError.
        val request = settingsInteractor.settings()
            .observeOn(schedulers.io())
            .toObservable()
            .retryWhen { throwableFlowable ->
                RxUtils.retryCount(throwableFlowable, SETTINGS_REPEAT_COUNT, SETTINGS_REPEAT_DELAY, TimeUnit.MILLISECONDS)
            }
            .subscribeBy(
                onError = {
                    ErrorHandling.handleHttpError(it)
                },
                onNext = { }
            )

        connect(request)
    }

    private fun updateCurrencySettings() {
        // Only errors are acted on, by logging; completion does nothing.
        val disposable = currencyInteractor.updateCurrency()
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { }
            )

        connect(disposable)
    }

    /**
     * Every filter built here has no business type filter (ALL).
     */
    private fun createFilterBuilder(cities: List<AdCity>, locationArea: LocationArea?): AdFilter.Builder {
        return AdFilter.Builder()
            .withCities(cities)
            .withLocation(locationArea)
    }
}
