/*
 * Abstract listing fragment that renders search results and a category header into a two-column
 * Groupie grid. show turns each LiteAd into an item by its category code and leaves ad rows and
 * native blocks to subclass factories. It numbers ordinary ads for the search session and logs
 * impressions after layout, and the same check runs on every scroll. showCategories keeps
 * categories so show can rebuild the header, and swaps the header in at position 0 at once if the
 * list has items. The view lifecycle methods wire up and tear down the paging state from
 * InfiniteScrollListener and the swipe-refresh view.
 */
package tj.somon.somontj.ui.listing

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isNewNavigationDesignInRealEstate
import com.syverix.super_filters.presentation.SuperFiltersItem
import com.aldenex.core.extensions.orDefault
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

import javax.inject.Inject

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.AdListFragmentBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.ListingRubricType
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.SearchSessionHolder
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.adapter.CategoriesItem
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.adapter.SubscriptionBannerItem
import tj.somon.somontj.ui.listing.model.CategoryType
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.listing.viewmodel.EmptyViewModel
import tj.somon.somontj.ui.listing.viewmodel.ErrorViewModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewItem
import tj.somon.somontj.ui.listing.viewmodel.TitleViewModel
import tj.somon.somontj.utils.DeviceUtil

@Suppress("SameParameterValue")
abstract class CategorySupportListingFragment : BaseListingFragment() {

    /**
     * Last values from showCategories; while they are null, show omits the categories item.
     */
    private var categories: List<ChildCategory>? = null
    private var categoriesInfo: CategoriesInfo? = null

    @Inject lateinit var yandexAdManager: YandexAdQueue
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var searchSessionHolder: SearchSessionHolder
    @Inject lateinit var prefManager: PrefManager
    @Inject lateinit var savedSearchInteractor: SavedSearchInteractor
    @Inject lateinit var featureToggleProvider: FeatureToggleProvider
    @Inject lateinit var adsInteractor: AdsInteractor

    /**
     * Assigned in onCreateView, so it cannot be read before the view exists.
     */
    lateinit var glideSyverix: GlideSyverix
    /**
     * Created in initRecyclerView; show reads its loading flag and resetScrolling sets it.
     */
    private var scrollListener: InfiniteScrollListener? = null

    /**
     * The span count of 2 is also passed to GridLayoutManager in initRecyclerView, whose
     * spanSizeLookup takes item widths from this adapter.
     */
    private val groupAdapter = GroupieAdapter().apply {
        spanCount = SPAN_COUNT
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    var binding: AdListFragmentBinding? = null
        private set

    /**
     * Reads listingCallback at tap time, so a callback set after the items were built is still
     * used.
     */
    private val categoryClick = object : CategoriesViewItemClickListener {
        override fun categoryClicked(categoryId: Int) {
            listingCallback?.categoryClicked(categoryId)
        }

        override fun newBuildingsLinkClicked() {
            listingCallback?.newBuildingCategoryClicked()
        }
    }

    /**
     * Builds the whole list, an optional categories header and then one item per ad, and replaces
     * the adapter content in a single update.
     */
    open fun show(adChanges: AdChanges, category: Category?, isSearchQueryNotEmpty: Boolean, showSuperFilters: Boolean) {
        val isLoading = scrollListener?.loading == true
        // While a page is loading, an empty batch is ignored so the existing items stay on screen;
        // a non-empty batch is still drawn.
        if (isLoading && adChanges.mAds.isEmpty()) return

        showListingSurveyIfNeed(isSearchQueryNotEmpty, adChanges.mAds)

        val updates = mutableListOf<Group>()
        // The header is skipped when super filters are shown or no categories were ever set;
        // missing info fields fall back to an empty title, orDefault values and the UNKNOWN
        // rubric.
        categories?.takeIf { !showSuperFilters }?.let { categories ->
            updates += CategoriesItem(
                title = categoriesInfo?.title.orEmpty(),
                adsCount = categoriesInfo?.adsCount.orDefault(),
                showTitle = !featureToggleProvider.isNewNavigationDesignInRealEstate(
                    categoriesInfo?.isRealEstate.orDefault(),
                ),
                rubricType = categoriesInfo?.rubricType ?: ListingRubricType.UNKNOWN,
                categories = categories,
                clickListener = categoryClick
            )
        }

        // newPosition counts only ordinary ads, starting at 1: for a title row, a native block,
        // then ads 7 and 9, ad 7 gets 1 and ad 9 gets 2.
        var newPosition = 0
        // Linked collections keep result order; a repeated id keeps its first slot in the map but
        // takes the later position value.
        val newPositionForId = LinkedHashMap<Int, Int>()
        val newPositionForTopPremium = LinkedHashSet<Int>()

        val newAdLiteList = adChanges.mAds
            .map { liteAd ->
                val viewModel = when (liteAd.category) {
                    // Native ad slots become items only when ADS_ENABLED is set and the factory
                    // returns non-null; otherwise filterNotNull drops them.
                    CategoryType.PREMIUM_ADS.id, CategoryType.TOP_ADS.id, CategoryType.NORMAL_ADS.id -> {
                        if (Environment.ADS_ENABLED) createNativeViewModel(liteAd) else null
                    }

                    CategoryType.TITLE_FROM_OTHER_LOCATION.id -> {
                        // A null or blank title falls back to the other-regions string.
                        val title = liteAd.title?.takeIf { it.isNotBlank() }
                            ?: getString(R.string.ads_from_other_regions)
                        createTitleViewModel(title)
                    }

                    CategoryType.GALLERY.id -> createGallery(category, liteAd)
                    CategoryType.SUBSCRIPTION_BANNER.id -> createSubscriptionBanner()
                    CategoryType.EMPTY.id -> EmptyViewModel()
                    else -> {
                        // Only this branch numbers ads and flags top or premium ones for the
                        // search session.
                        newPositionForId[liteAd.id] = ++newPosition
                        if (liteAd.isInTop || liteAd.isInPremium) newPositionForTopPremium += liteAd.id
                        createViewModel(category, liteAd)
                    }
                }
                viewModel
            }.filterNotNull()
        updates.addAll(newAdLiteList)

        // Positions reach the session before the adapter update, so the pre-draw impression check
        // can look them up.
        searchSessionHolder.updatePositions(newPositionForId, newPositionForTopPremium)
        // The false argument asks Groupie to diff without detecting moves.
        groupAdapter.update(updates, false)
        // Waits for the next pre-draw so the new rows are laid out before their visibility is
        // measured.
        binding?.recyclerView?.doOnPreDraw {
            checkImpressions()
        }
    }

    /**
     * Each scroll event reruns the impression check; markImpression decides whether an ad's event
     * is logged.
     */
    private val impressionScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkImpressions()
        }
    }

    open fun showSuperFilters(
        category: Category?,
        viewModelStoreOwner: ViewModelStoreOwner,
        filterLauncher: ActivityResultLauncher<Intent>,
        featureToggleProvider: FeatureToggleProvider,
        flowRouter: FlowRouter
    ) {
        // Inserted at position 0 only once: nothing is added if item 0 is already a
        // SuperFiltersItem or the category is null.
        if (category != null && groupAdapter.getItem(0) !is SuperFiltersItem) {
            groupAdapter.add(
                0,
                SuperFiltersItem(
                    category = category,
                    viewModelStoreOwner = viewModelStoreOwner,
                    context = requireContext(),
                    filterLauncher = filterLauncher,
                    featureToggleProvider = featureToggleProvider,
                    fragmentManager = parentFragmentManager,
                    flowRouter = flowRouter
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = AdListFragmentBinding.inflate(inflater)
        glideSyverix = GlideSyverix.with(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is handed to the host through onRefresh(false).
        binding?.refreshAdItems?.setOnRefreshListener {
            listingCallback?.onRefresh(false)
        }

        initRecyclerView()

        // Only LineAdvertItem taps open an ad here; tapping the error row retries through
        // onScrolledToEnd, and other item types are ignored.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is LineAdvertItem -> listingCallback?.onItemClicked(item.liteAd)

                is ErrorViewModel -> {
                    listingCallback?.onScrolledToEnd()
                }
            }
        }
    }

    /**
     * Does nothing when binding is null, so it only has an effect after onCreateView.
     */
    fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager =
                GridLayoutManager(context, groupAdapter.spanCount).apply {
                    spanSizeLookup = groupAdapter.spanSizeLookup
                }

            val gridLayoutManager = layoutManager as GridLayoutManager
            // The listener captures listingCallback as it is now; setListingUICallback pushes
            // later changes into it.
            InfiniteScrollListener(gridLayoutManager, listingCallback)
                .also { scrollListener = it }
                .let(this::addOnScrollListener)
            addOnScrollListener(impressionScrollListener)

            val itemVerticalSpaceSmall = resources.getDimensionPixelSize(R.dimen.size_4x)
            val itemVerticalSpaceMedium = resources.getDimensionPixelSize(R.dimen.size_6x)

            addItemDecoration(
                SpaceListingItemDecoration(
                    spacing = itemVerticalSpaceSmall,
                    bottom = itemVerticalSpaceMedium
                )
            )

            itemAnimator = null
            // The adapter is attached last, after the layout manager, listeners and decorations
            // are in place.
            adapter = groupAdapter
        }
    }

    /**
     * Listeners are removed before binding is cleared, because the RecyclerView can only be
     * reached through binding.
     */
    override fun onDestroyView() {
        scrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
        binding?.recyclerView?.removeOnScrollListener(impressionScrollListener)
        binding?.refreshAdItems?.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun setListingUICallback(aListingUICallback: ListingUICallback) {
        super.setListingUICallback(aListingUICallback)
        // Keeps the paging listener pointing at the new callback; before initRecyclerView there is
        // no listener and only the field changes.
        scrollListener?.listingCallback = listingCallback
    }

    // Logs a search impression once for each ad that is at least half visible on screen.
    fun checkImpressions() {
        // Stops when there is no active search session, no view, a non-grid layout manager, or a
        // layout in progress.
        val session = searchSessionHolder.current ?: return
        val recyclerView = binding?.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        if (recyclerView.isComputingLayout) return

        val itemCount = groupAdapter.itemCount
        if (itemCount == 0) return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return

        // Clamped to 0..itemCount-1 so getItem never reads outside the adapter.
        val start = firstVisible.coerceAtLeast(0)
        val end = lastVisible.coerceAtMost(itemCount - 1)

        if (start > end) return

        for (position in start..end) {
            // Positions without a laid-out view are skipped.
            val child = layoutManager.findViewByPosition(position) ?: continue
            val item = groupAdapter.getItem(position)
            // Only the four ad item types count; headers, loaders, banners and other rows are
            // skipped.
            val adId = when (item) {
                is LineAdvertItem -> item.liteAd.id
                is GridAdvertItem -> item.liteAd.id
                is GridVacancyAdvertItem -> item.liteAd.id
                is LineAdVacancyItem -> item.liteAd.id
                else -> continue
            }

            // Half-visibility threshold: a 400px row with 199px on screen gives 49 and is skipped,
            // while 200px gives 50 and counts.
            if (child.viewportVisibilityPercent() < 50) continue

            // Ads with no recorded position, meaning ones not numbered in show, log nothing.
            val impressionPosition = searchSessionHolder.positionOf(adId) ?: continue
            if (searchSessionHolder.markImpression(adId)) {
                eventTracker.logEvent(
                    Event.SearchResultImpression(
                        searchId = session.searchId,
                        advertId = adId,
                        position = impressionPosition,
                    ),
                    AnalyticsType.POST_HOG,
                )
            }
        }
    }

    /**
     * Measures the on-screen clipped rectangle; a view that is fully offscreen or has zero height
     * reports 0, and only height is compared, so horizontal clipping does not lower the value.
     */
    fun View.viewportVisibilityPercent(): Int {
        val visibleRect = Rect()
        if (!getGlobalVisibleRect(visibleRect)) return 0
        val viewHeight = height.takeIf { it > 0 } ?: return 0
        val visibleHeight = visibleRect.height()
        // Integer division rounds down before clamping to 0..100.
        return ((visibleHeight * 100) / viewHeight).coerceIn(0, 100)
    }

    /**
     * Returns null by default, so gallery entries are dropped unless a subclass overrides this.
     */
    open fun createGallery(aAdCategory: Category?, ad: LiteAd): Group? {
        return null
    }

    abstract fun createNativeViewModel(liteAd: LiteAd): Group?

    open fun createSubscriptionBanner(): Group? {
        return null
    }

    open fun createTitleViewModel(title: String): Group {
        return TitleViewModel(title)
    }

    abstract fun createViewModel(
        category: Category?,
        liteAd: LiteAd
    ): Group?

    open fun onNewSearchSession() = Unit

    /**
     * The survey is scheduled only for a non-empty query with ten or fewer ads; tryToShow gets the
     * stored path and a flag that is false once the survey is complete or already skipped.
     */
    fun showListingSurveyIfNeed(isSearchQueryNotEmpty: Boolean, ads: List<LiteAd>) {
        val isSearchNotEmpty = isSearchQueryNotEmpty
        val isAdCountLessThan10 = ads.size <= 10
        if (isSearchNotEmpty && isAdCountLessThan10) {
            // Posted to the main thread 3 seconds later; each qualifying show call schedules
            // another attempt, and exceptions are only logged.
            Handler(Looper.getMainLooper()).postDelayed({
                runCatching {
                    ListingSurveySheetFragment.tryToShow(
                        childFragmentManager,
                        prefManager.getListingSurveyPath().orEmpty(),
                        !prefManager.isListingSurveyComplete() && !Application.isSurveyAlreadySkipped,
                        {
                            // Saves completion, so the flag passed above is false on later
                            // attempts.
                            prefManager.saveListingSurveyComplete()
                        }
                    )
                }.onFailure(Timber::e)
            }, 3000L)
        }
    }

    /**
     * Appends one loading row after the existing items and disables pull-to-refresh until
     * hideLoadingProgress runs.
     */
    override fun showLoadingProgress() {
        super.showLoadingProgress()
        val items = ArrayList<Group>(1)
        items.add(LoadingViewItem())
        groupAdapter.addAll(items)

        binding?.refreshAdItems?.isEnabled = false
    }

    override fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        super.hideLoadingProgress(showClearFilter, hasError)
        binding?.refreshAdItems?.isRefreshing = false

        // On error, the whole list becomes one error row, which removes the loaded items and the
        // loader; without an error, the items, including any loading row, stay until the next show
        // replaces them.
        if (groupAdapter.itemCount > 0 || hasError) {
            if (hasError) groupAdapter.update(listOf(ErrorViewModel()))
        }
        // Re-enables pull-to-refresh in every case, error or not.
        binding?.refreshAdItems?.isEnabled = true
    }

    /**
     * Stores info for the next show and, when the list already has items, replaces any
     * CategoriesItem at position 0 with a fresh one built from info.
     */
    override fun showCategories(info: CategoriesInfo) {
        categoriesInfo = info
        categories = info.categories

        // With an empty list nothing is inserted; the stored values wait for show.
        if (groupAdapter.itemCount == 0) return

        (groupAdapter.getItem(0) as? CategoriesItem)?.let {
            groupAdapter.remove(it)
        }

        groupAdapter.add(
            0, CategoriesItem(
                title = info.title,
                adsCount = info.adsCount,
                showTitle = !featureToggleProvider.isNewNavigationDesignInRealEstate(info.isRealEstate),
                rubricType = info.rubricType,
                categories = info.categories,
                clickListener = categoryClick
            )
        )
    }

    /**
     * Empties the list, resets paging and marks loading, so an empty show that follows is ignored
     * until loading clears.
     */
    fun resetScrolling() {
        groupAdapter.clear()
        scrollListener?.resetPageCount()
        scrollListener?.loading = true
    }

    /**
     * Scans item by item and removes only the first SubscriptionBannerItem found; nothing happens
     * when there is none.
     */
    fun hideSubscriptionBanner() {
        val subscriptionBanner = (0 until groupAdapter.itemCount)
            .map { position -> groupAdapter.getItem(position) }
            .filterIsInstance<SubscriptionBannerItem>()
            .firstOrNull() ?: return
        groupAdapter.remove(subscriptionBanner)
    }

    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.let {
            // Hides the soft keyboard each time the fragment resumes while its view exists.
            DeviceUtil.hideKeyboard(requireContext(), it)
        }
    }

    private companion object {
        private const val SPAN_COUNT = 2
    }
}
