/*
 * Hosts one ad listing screen: it reads the filter and options from its arguments, forwards every
 * user action to ListingPresenter, and carries out what the presenter asks for as ListingView. A
 * single child fragment inside R.id.listingContent shows the ads, either LineListingFragment or
 * ListingMapboxFragment; the methods here swap or reuse it and wire its callbacks back to this
 * class. Filters come back from other screens through activity-result launchers, fragment results
 * and request codes, and most of them end in sharedViewModel.filterChanged. The presenter's router
 * is bound in onViewCreated, and the presenter is initialized in onActivityCreated, after the view
 * and binding already exist.
 */
package tj.somon.somontj.ui.listing

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLngBounds
import com.google.common.collect.HashMultimap
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isNewNavigationDesignInRealEstate
import com.syverix.featuretoggles.shouldShowSuperFilters
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import com.syverix.presentation.search.NotificationDialogFragment
import com.syverix.stories.ui.di.StoriesUiComponent
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.databinding.FragmentListingBinding
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.launchReviewFlow
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.base.ViewModelContainer
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterLocationActivity
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager

@AndroidEntryPoint
class ListingFragment :
    Hilt_ListingFragment(),
    ListingView,
    ListingUICallback {

    companion object {

        /**
         * Uses comma as the decimal mark and dot for grouping, so 1234567 formats as "1.234.567"
         * and 1234.5 as "1.234,5"; at most three fraction digits are kept.
         */
        val adsCountFormat = DecimalFormat(
            "#,##0.###",
            DecimalFormatSymbols().apply {
                decimalSeparator = ','
                groupingSeparator = '.'
            },
        )

        /**
         * Builds the fragment with every argument the delegates below read; each call stores a
         * fresh random UUID as the listing identifier.
         */
        fun create(
            filter: AdFilter,
            aParentViewType: ViewType = ViewType.UNDEFINED,
            newAds: ArrayList<Int> = arrayListOf(),
            savedSearch: Boolean = false,
            savedSearchId: Int = -1,
            screenTitle: String? = null,
        ) = ListingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("com.syverix.bazaraki.EXTRA_AD_FILTER", filter)
                putSerializable("com.syverix.bazaraki.EXTRA_PARENT_CATEGORY_VIEW_TYPE", aParentViewType)
                putString("com.syverix.bazaraki.EXTRA_LISTING_UUID", UUID.randomUUID().toString())
                putIntegerArrayList("com.syverix.bazaraki.EXTRA_NEW_AD_IDS", newAds)
                putBoolean("com.syverix.bazaraki.EXTRA_SAVED_SEARCH", savedSearch)
                putInt("com.syverix.bazaraki.EXTRA_SEARCH_ID", savedSearchId)
                // The title key is stored only when a title is given, so the screenTitle delegate
                // falls back to its null default.
                if (screenTitle != null) {
                    putString("com.syverix.bazaraki.EXTRA_SCREEN_TITLE", screenTitle)
                }
            }
        }
    }

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Read once, on first access, and reused for the life of the fragment; every super-filter
     * check in this class goes through this value.
     */
    val shouldShowSuperFiltersFeature: Boolean by lazy {
        featureToggleProvider.shouldShowSuperFilters()
    }

    /**
     * Gets the edited filter back from FiltersActivity; a full filter change replaces the filter,
     * unlike the location launchers below.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "com.syverix.bazaraki.EXTRA_AD_FILTER",
                        AdFilter::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(
                        "com.syverix.bazaraki.EXTRA_AD_FILTER",
                    ) as? AdFilter
                }
                filter?.let {
                    sharedViewModel.filterChanged(it, isFullFilterChange = true)
                }
            }
        }
    }

    private val locationAreaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // FilterLocationActivity returns the whole filter under the "filter" key, and it is
            // applied as a partial change.
            result.data?.getParcelableExtra<AdFilter>("filter")?.let { filter: AdFilter ->
                sharedViewModel.filterChanged(filter, isFullFilterChange = false)
            }
        }
    }

    private val locationFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the location table comes back, so it is merged into the presenter's current
            // filter to keep the other criteria.
            result.data?.let { intent ->
                val key = LocationFilterTable::class.java.name
                val filterTable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(key, LocationFilterTable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(key)
                }
                // A missing table throws IllegalStateException here instead of being ignored.
                checkNotNull(filterTable).let {
                    val oldFilter = listingPresenter.filter

                    val filter = AdFilter
                        .Builder()
                        .withFilter(oldFilter)
                        .withLocationFilter(it)
                        .build()
                    sharedViewModel.filterChanged(filter, isFullFilterChange = false)
                }
            }
        }
    }

    private val carsMultiselectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra becomes an empty list, and the presenter is still told the
            // selection was applied.
            val selected = result.data?.let {
                IntentCompat.getParcelableArrayListExtra(
                    it,
                    "extra_result_selected",
                    SelectedCarCategory::class.java,
                )
            }.orEmpty()
            listingPresenter.onCarsMultiselectApplied(selected)
        }
    }

    /**
     * Falls back to a random UUID when the argument is absent, as when the fragment is not built
     * through create.
     */
    val listingIdentifier: String
            by argument("com.syverix.bazaraki.EXTRA_LISTING_UUID", UUID.randomUUID().toString())

    /**
     * Has no default, so the fragment needs the filter argument that create always stores.
     */
    private val filter: AdFilter
            by argument("com.syverix.bazaraki.EXTRA_AD_FILTER")

    val parentViewType: ViewType
            by argument("com.syverix.bazaraki.EXTRA_PARENT_CATEGORY_VIEW_TYPE", ViewType.UNDEFINED)

    val newAds
            by argument(
                "com.syverix.bazaraki.EXTRA_NEW_AD_IDS",
                arrayListOf<Int>(),
            )

    private val savedSearch: Boolean
            by argument("com.syverix.bazaraki.EXTRA_SAVED_SEARCH", false)

    val savedSearchId
            by argument("com.syverix.bazaraki.EXTRA_SEARCH_ID", -1)

    val screenTitle: String?
            by argument("com.syverix.bazaraki.EXTRA_SCREEN_TITLE", null)

    /**
     * The category of the starting argument filter, not of the presenter's current filter.
     */
    val rubricId get() = filter.category

    val sharedViewModel: AppViewModel by activityViewModels()

    private lateinit var binding: FragmentListingBinding

    /**
     * Gets the router from the parent's view model, so the parent fragment must implement
     * ViewModelContainer or the cast throws; presenterFactory and the arguments must be ready when
     * the presenter is created.
     */
    @ProvidePresenter
    fun createPresenter(): ListingPresenter {
        val router = (parentFragment as ViewModelContainer).viewModel.router
        return presenterFactory.create(router, filter, screenTitle, savedSearch, savedSearchId, listingIdentifier, parentViewType, newAds, resources)
    }

    @Inject
    lateinit var presenterFactory: ListingPresenter.Factory

    @InjectPresenter
    lateinit var listingPresenter: ListingPresenter

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var storiesUiComponent: StoriesUiComponent

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var feedbackManager: FeedbackManager

    /**
     * Backs the fast-filter row; showFastFilters replaces its contents.
     */
    private val adapter = GroupieAdapter()

    // for analytics
    private val firstImageScrolled = mutableMapOf<Int, Boolean>()

    /**
     * Last known view types that can be switched to; initialize reads it when given no types and
     * overwrites it when given a list.
     */
    private var mAvailableViewTypes: List<ViewType> = arrayListOf(ViewType.LINE, ViewType.MAP)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentListingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fast-filter result listeners before any bottom sheet can post a result.
        handleFastFilterSelectionResult()
        (parentFragment as ViewModelContainer).viewModel.router.let { listingPresenter.bindRouter(it) }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // For saved searches the menu is never inflated, so the later findItem calls return null
        // and their safe calls do nothing.
        if (!savedSearch) binding.toolbar.inflateMenu(R.menu.listing)
        binding.toolbar.setOnMenuItemClickListener {
            // Search opens with the location hint string; subscribe goes to the presenter's
            // saved-search flow.
            if (it.itemId == R.id.actionSearch) {
                val locationHint = binding.toolbar.resources.getString(R.string.location_filter_hint)
                listingPresenter.searchClicked(locationHint)
            } else if (it.itemId == R.id.actionSubscribe) {
                listingPresenter.onSavedSearchSubscribeClick()
            }
            // Returning true marks every menu click as handled, including ids matched by neither
            // branch.
            true
        }
        binding.toolbar.setTitleTextAppearance(
            requireContext(),
            R.style.Typography_H4_Bold,
        )
        binding.toolbar.setSubtitleTextAppearance(
            requireContext(),
            R.style.Typography_Body2,
        )

        binding.rvFastFilters.adapter = adapter
        binding.rvFastFilters.addItemDecoration(
            SpaceItemDecoration(
                bottom = binding.rvFastFilters.resources.getDimensionPixelSize(R.dimen.size_2x),
            ),
        )

        binding.searchLayout.root.setSingleOnClickListener(500) { listingPresenter.handleCityClick() }
        binding.btnSwitch.setSingleOnClickListener(500) {
            // The tag holds the current view type set by updateSwitchButton; before it is set the
            // presenter gets LINE.
            listingPresenter.onSwitchViewClicked(binding.btnSwitch.tag as? ViewType ?: ViewType.LINE)
        }
        binding.searchLayout.iconClear.setSingleOnClickListener {
            listingPresenter.onLocationFilterCleared()
        }

        // The category view event is sent only when the filter holds nothing but a category.
        if (listingPresenter.filter.isOnlyCategory) {
            val event = Event.ViewCategory(
                listingPresenter.filter.category.toString(),
            )
            eventTracker.logEvent(event, AnalyticsType.MINDBOX)
        }

        // A stored story attribution is read once and then cleared, so only the first page load
        // after it carries it.
        val attribution = storiesUiComponent.ctaAttributionStore.getCtaContext()?.let {
            storiesUiComponent.ctaAttributionStore.clear()
            Event.StoryAttribution(it.storyId, it.slideIndex, it.storySessionId)
        }
        // The page load event is sent on every new view, with or without story attribution.
        eventTracker.logEvent(
            Event.PageLoad(
                page = Analytics.Page.LISTING,
                adCategory = listingPresenter.filter.category,
                storyAttribution = attribution,
            ),
            AnalyticsType.ANALYTICS3,
        )

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.peekFilter().collect(FilterUpdateCollector(this@ListingFragment))
        }
    }

    /**
     * The subscribe item shows only for a non-all-category list while super filters are off; it is
     * absent for saved searches.
     */
    override fun inflateMenu(isNotAllCategoryList: Boolean) {
        binding.toolbar.menu.findItem(R.id.actionSubscribe)?.isVisible =
            isNotAllCategoryList && !shouldShowSuperFiltersFeature
    }

    /**
     * Example: with null types the stored [LINE, MAP] list is checked, MAP is present and the
     * button shows unless this is a saved search; [LINE] hides it and becomes the stored list. An
     * empty list is checked against the stored list but then replaces it.
     */
    override fun initialize(aAvailableViewTypes: List<ViewType>?, aViewType: ViewType) {
        val showSwitchButton = !savedSearch && aAvailableViewTypes.orEmpty()
            .ifEmpty { mAvailableViewTypes }.contains(ViewType.MAP)
        binding.btnSwitch.isVisible = showSwitchButton
        aAvailableViewTypes?.let { mAvailableViewTypes = it }
        // Any view type other than MAP opens the line list.
        initListingContent(if (aViewType == ViewType.MAP) ViewType.MAP else ViewType.LINE)
    }

    override fun showCategories(info: CategoriesInfo) {
        // The city search bar is hidden for saved searches and when the new navigation design
        // applies to this real-estate flag.
        val shouldShowSearchLayout = !savedSearch && !featureToggleProvider.isNewNavigationDesignInRealEstate(info.isRealEstate)
        binding.searchLayout.root.isVisible = shouldShowSearchLayout

        val needsSuperFilters = info.showSuperFilters && shouldShowSuperFiltersFeature
        val currentFragment = childFragmentManager.findFragmentById(R.id.listingContent)
        // The child gets the categories only when super filters are not shown in their place.
        if (currentFragment is BaseListingFragment && !needsSuperFilters) {
            (currentFragment).showCategories(info)
        }

        if (featureToggleProvider.isNewNavigationDesignInRealEstate(info.isRealEstate)) {
            // With the new navigation design the toolbar shows the title with the ad count as
            // subtitle.
            setToolbarTitle(pageTitle = info.title, count = info.adsCount, withSuffix = true)
        }
    }

    override fun showFastFilters(
        fastFilters: List<FastFilterItem>,
        showSuperFilters: Boolean,
        viewType: ViewType,
    ) {
        // The row hides for saved searches, for an empty list, or when super filters are active
        // and the line list is shown; on the map it stays.
        val shouldHideFastFilters = savedSearch ||
            fastFilters.isEmpty() ||
            (showSuperFilters && shouldShowSuperFiltersFeature && viewType != ViewType.MAP)
        binding.rvFastFilters.isVisible = !shouldHideFastFilters
        // The adapter is updated even when the row is hidden, so it is already filled when it
        // shows.
        adapter.update(fastFilters)
        // Returns to the first chip after each update; skipped for an empty list.
        if (fastFilters.isNotEmpty()) {
            binding.rvFastFilters.scrollToPosition(0)
        }
    }

    override fun showSearchHint(hint: String, moreCount: String?, isShowClearPlaceIcon: Boolean) {
        binding.searchLayout.iconClear.isVisible = isShowClearPlaceIcon
        binding.searchLayout.textSearch.hint = hint
        // A null count clears the suffix hint.
        binding.searchLayout.textSuffix.hint = moreCount
    }

    override fun changeLocationFilter(adFilter: AdFilter) {
        // Applies the filter as a partial change, like the location launchers.
        sharedViewModel.filterChanged(adFilter, false)
    }

    override fun showLocationFilterScreen(filterTable: LocationFilterTable, adCategory: Int) {
        locationFilterLauncher.launch(
            LocationFilterActivity.getStartIntent(requireContext(), filterTable, adCategory),
        )
    }

    override fun showSortingChoices(sortingChoices: List<ListingSorting>) {
        SortingBottomSheetFragment.newInstance(sortingChoices).apply {
            // The chosen sorting goes back to the presenter; the sheet is shown in this fragment's
            // child manager.
            sortingSelectAction = { listingPresenter.handleSortBySelection(it) }
            show(this@ListingFragment.childFragmentManager)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the presenter's calls back into the view find the binding
        // and toolbar ready.
        listingPresenter.initialize(parentViewType)
    }

    /**
     * Fragment result listeners here sit on parentFragmentManager, the same manager the
     * fast-filter sheets are shown in below, so a result set under one of these keys reaches this
     * fragment.
     */
    fun handleFastFilterSelectionResult() {
        // All four result kinds are turned into a fast filter from the bundle and handled by one
        // presenter method.
        val fragmentResultKey = ".single_choice_result_key"
        setFragmentResultListener(fragmentResultKey) { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }

        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            listingPresenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the change to visible is passed on; becoming hidden is not reported.
        if (isVisibleToUser) {
            listingPresenter.onViewVisibleToUser()
        }
    }

    override fun openCarsMultiselectScreen(filter: AdFilter, countLabel: String?) {
        carsMultiselectLauncher.launch(
            CarsMultiselectActivity.createIntent(
                context = requireContext(),
                rubricId = filter.category.takeIf { it != -1 },
                listingFilters = RemoteLiteAdsRepositoryImpl.createMultiselectContextParams(filter),
                selected = filter.carsMultiselect,
                countLabel = countLabel,
            ),
        )
    }

    override fun showSurveyDialog() {
        // The sheet gets the stored survey path, empty when none is saved, and may show it only if
        // the survey is not complete and not skipped; finishing it stores completion.
        ListingSurveySheetFragment.tryToShow(
            parentFragmentManager,
            prefManager.getListingSurveyPath().orEmpty(),
            !prefManager.isListingSurveyComplete() && !Application.isSurveyAlreadySkipped,
            { prefManager.saveListingSurveyComplete() },
        )
    }

    override fun showSearchNotification() {
        (childFragmentManager.findFragmentById(R.id.listingContent) as? LineListingFragment)?.stopScrolling()

        NotificationDialogFragment.show(requireFragmentManager()) {
            // Subscribing from the dialog goes through the same presenter call as the toolbar
            // button.
            listingPresenter.onSavedSearchSubscribeClick()
        }
    }

    override fun onScrolledToFifthItem() {
        listingPresenter.checkForShowSearchNotification()
    }

    override fun onScrolledToTenthItem() {
        listingPresenter.tryToShowSurvey()
    }

    override fun onScrolledToTwentiesItem() {
        // The feedback dialog needs an attached activity; without one nothing happens.
        activity?.let {
            feedbackManager.showFeedbackDialogIfNeed(it) { activity.launchReviewFlow() }
        }
    }

    override fun showSingleChoiceFragment(fastFilter: FastFilter) {
        // Shown in parentFragmentManager so its result reaches the listener on
        // ".single_choice_result_key".
        SingleChoiceBottomSheetFragment.newInstance(fastFilter).show(parentFragmentManager)
    }

    override fun showHomeEvaluationSelectScreenBottomSheet(postalCode: String, adCategory: Int) {
        HomeEvaluationSelectScreenBottomSheet.newInstance(
            screenInfo = HomeEvaluationSelectScreenBottomSheet.ScreenInfo(
                postalCode = postalCode,
                adCategory = adCategory
            )
        ).show(parentFragmentManager)
    }

    override fun showMultiChoiceFragment(fastFilter: FastFilter) {
        // Shown in parentFragmentManager, where the ".multi_choice_result_key" listener waits for
        // its result.
        MultiChoiceBottomSheetFragment.newInstance(fastFilter).show(parentFragmentManager)
    }

    override fun showRangeChoiceFragment(fastFilter: FastFilter) {
        // Its result comes back on ".range_choice_result_key" through parentFragmentManager.
        RangeBottomSheetFragment.newInstance(fastFilter).show(parentFragmentManager)
    }

    override fun showOptionRangeChoiceFragment(fastFilter: FastFilter) {
        // Its result comes back on ".option_range_choice_result_key" through
        // parentFragmentManager.
        OptionRangeBottomSheetFragment.newInstance(fastFilter).show(parentFragmentManager)
    }

    override fun onRefresh(aResetFilter: Boolean) {
        if (aResetFilter) {
            // A reset builds a filter with category -1, clears the stored cities and location
            // area, and hands the filter to the presenter; otherwise the current filter is only
            // reloaded.
            val filter = AdFilter.Builder().withCategory(-1).build()
            prefManager.setSelectedCity(HashMultimap.create())
            prefManager.setLocationArea(null)
            listingPresenter.onFilterChanged(filter)
        } else {
            listingPresenter.onRefresh()
        }
    }

    override fun onScrolledToEnd() {
        listingPresenter.onScrolledToEnd()
    }

    override fun onItemClicked(liteAd: LiteAd) {
        // The click is logged before the presenter opens the ad.
        eventTracker.logEvent(
            Event.AdvertClick(Analytics.Page.LISTING, liteAd.id, liteAd.category),
            AnalyticsType.ANALYTICS3
        )
        listingPresenter.onAdItemClicked(liteAd)
    }

    override fun onGalleryItemClicked(liteAd: LiteAd) {
        // Logged like a list click, then opened with fromGalleryCard so the details screen knows
        // the source.
        eventTracker.logEvent(
            Event.AdvertClick(Analytics.Page.LISTING, liteAd.id, liteAd.category),
            AnalyticsType.ANALYTICS3
        )
        listingPresenter.onAdItemClicked(liteAd, fromGalleryCard = true)
    }

    override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
        listingPresenter.onFavoriteClicked(liteAd, isChecked)
    }

    override fun onCameraIdle(aBounds: LatLngBounds) {
        listingPresenter.onMapAdRequest(aBounds)
    }

    override fun categoryClicked(categoryId: Int) {
        eventTracker.logEvent(
            Event.CategoryClick(Analytics.Page.LISTING, categoryId),
            AnalyticsType.ANALYTICS3
        )
        listingPresenter.onCategorySelected(categoryId)
    }

    override fun newBuildingCategoryClicked() {
        listingPresenter.newBuildingCategorySelected()
    }

    override fun homeEvaluationClicked(postalCode: String) {
        listingPresenter.homeEvaluationClicked(postalCode)
    }

    override fun onAuthorClicked(userId: Int, userName: String?) {
        startActivity(
            authorNavigator
                .getStartIntent(requireContext(), userId, userName.orEmpty())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    override fun onImageScrolled(liteAd: LiteAd) {
        // logged only for the first scroll of each ad
        if (firstImageScrolled[liteAd.id] != true) {
            val firstEvent = Event.PhotoSlideClick(
                Analytics.Page.LISTING,
                liteAd.id,
                liteAd.category,
            )
            eventTracker.logEvent(firstEvent, AnalyticsType.ANALYTICS3)
            // A second event with only the ad id is sent to the inner analytics.
            eventTracker.logEvent(Event.GalleryListingEvent(liteAd.id), AnalyticsType.INNER)
            firstImageScrolled[liteAd.id] = true
        }
    }

    override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
        EmongoliaInfoSheetFragment
            .getInstance(emongoliaInfo)
            .show(childFragmentManager, "emongoliaInfo")
    }

    override fun onSubscribeBannerClicked() {
        listingPresenter.onBannerSubscribeClick()
    }

    fun initListingContent(aViewType: ViewType) {
        // Any type other than MAP becomes LINE, so the else branch below gets no case.
        val selectedViewType = if (aViewType == ViewType.MAP) aViewType else ViewType.LINE
        when (selectedViewType) {
            ViewType.MAP -> {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.listingContent,
                        ListingMapboxFragment.newInstance(),
                    )
                    .runOnCommit {
                        val fragment = (childFragmentManager.findFragmentById(R.id.listingContent) as ListingMapboxFragment)
                        setMapCallbacks(fragment)
                    }
                    .commit()
            }
            ViewType.LINE -> {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.listingContent,
                        LineListingFragment.newInstance(),
                    )
                    .runOnCommit {
                        (childFragmentManager.findFragmentById(R.id.listingContent) as LineListingFragment).apply {
                            setListingUICallback(this@ListingFragment)
                            // The line list's screen requests go to the presenter's flow router.
                            openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }
                        }
                    }
                    .commit()
            }
            else -> {}
        }
    }

    fun setToolbarTitle(pageTitle: String, count: Int, withSuffix: Boolean) {
        binding.toolbar.title = pageTitle
        // The count is written as plain digits, not with adsCountFormat, so 1500 shows as "1500";
        // without the suffix the subtitle is cleared.
        binding.toolbar.subtitle = if (withSuffix) count.toString()
        else null
    }

    fun setMapCallbacks(fragment: ListingMapboxFragment) {
        // The map's camera, item and favorite events run the same handlers as the line list.
        fragment.onCameraIdleCallback = ::onCameraIdle
        with(fragment) {
            onItemClickAction = ::onItemClicked
            onFavoriteClickAction = ::onItemFavoriteClicked
        }
    }

    override fun showList(
        adChanges: AdChanges,
        category: Category?,
        viewType: ViewType,
        showSuperFilters: Boolean,
        isSearchQueryNotEmpty: Boolean,
    ) {
        // Every type other than MAP shows the line list.
        when (viewType) {
            ViewType.MAP -> showMap(adChanges, category)
            else -> showList(adChanges, category, showSuperFilters, isSearchQueryNotEmpty)
        }
    }

    fun showList(
        aChanges: AdChanges,
        aCategory: Category?,
        showSuperFilters: Boolean,
        isSearchQueryNotEmpty: Boolean,
    ) {
        val lineListingFragment = childFragmentManager.findFragmentById(R.id.listingContent)
        // An existing line child is reused; its callbacks are set again before the new data is
        // shown.
        if (lineListingFragment is LineListingFragment) {
            with(lineListingFragment) {
                setListingUICallback(this@ListingFragment)
                openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }
            }
            // Categories are restored before the data, in both branches.
            listingPresenter.restoreCategories()
            lineListingFragment.show(
                aChanges,
                aCategory,
                isSearchQueryNotEmpty,
                showSuperFilters && shouldShowSuperFiltersFeature,
            )
            // Only in this reuse branch are the super filters built, with the child as view model
            // owner and this class's filter launcher.
            if (showSuperFilters && shouldShowSuperFiltersFeature) {
                lineListingFragment.showSuperFilters(
                    category = aCategory,
                    viewModelStoreOwner = lineListingFragment,
                    filterLauncher = filterLauncher,
                    featureToggleProvider = featureToggleProvider,
                    flowRouter = listingPresenter.flowRouter,
                )
            }
        } else {
            // Any other child is replaced; the data is passed in runOnCommit once the new line
            // fragment exists.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.listingContent,
                    LineListingFragment.newInstance(),
                )
                .runOnCommit {
                    (childFragmentManager.findFragmentById(R.id.listingContent) as LineListingFragment).apply {
                        setListingUICallback(this@ListingFragment)
                        openScreenCallback = { listingPresenter.flowRouter.navigateTo(it) }

                        listingPresenter.restoreCategories()
                        show(
                            aChanges,
                            aCategory,
                            isSearchQueryNotEmpty,
                            showSuperFilters && shouldShowSuperFiltersFeature,
                        )
                    }
                }
                .commitAllowingStateLoss()
        }
    }

    fun showMap(aAdChanges: AdChanges, aAdCategory: Category?) {
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent)
        // Reuses the map when it is already the child; otherwise the map is added and the data
        // shown after commit.
        if (fragment is ListingMapboxFragment) {
            setMapCallbacks(fragment)
            fragment.showMapData(aAdChanges)
        } else {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.listingContent,
                    ListingMapboxFragment.newInstance(),
                )
                .runOnCommit {
                    val fragment =
                        (childFragmentManager.findFragmentById(R.id.listingContent) as ListingMapboxFragment)
                    setMapCallbacks(fragment)
                    fragment.showMapData(aAdChanges)
                }
                .commit()
        }
    }

    override fun showLoadingProgress() {
        Timber.v("%s@%d showLoadingProgress", javaClass.simpleName, hashCode())
        (childFragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment)?.showLoadingProgress()
    }

    override fun showProgress(show: Boolean) {
        (childFragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment)?.showProgress(show)
    }

    override fun hideLoadingProgress(showClearFilter: Boolean, hasError: Boolean) {
        Timber.v("%s@%d hideLoadingProgress", javaClass.simpleName, hashCode())
        (childFragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment)?.hideLoadingProgress(showClearFilter, hasError)
    }

    override fun showAdDetails(aAd: LiteAd, aAuthorAds: Boolean, fromGalleryCard: Boolean) {
        Timber.v("%s@%d showAdDetails %d", javaClass.simpleName, hashCode(), aAd.id)
        // The ad is saved as an ad item before the details screen opens.
        aAd.toAdItemAndSave()
        val intent = advertDetailsLauncher.advertDetailIntent(
            context = requireContext(),
            advertId = aAd.id,
            fromGalleryCard = fromGalleryCard,
        )
        if (aAuthorAds) {
            // Marks the details screen as opened from the author's ads.
            intent.putExtra("com.syverix.bazaraki.EXTRA_AUTHORS_AD_ITEMS", true)
        }
        // Request code 1898 is handled in onActivityResult, which reads the category id returned
        // from the details screen.
        startActivityForResult(intent, 1898)
    }

    override fun showLoginWithFavorite(aAdId: Int) {
        // On cancel, onActivityResult reverts the favorite using the ad id from the result, or -1
        // when none.
        startActivityForResult(LogInActivity.getStartIntent(requireContext(), aAdId), 123)
    }

    override fun showFilterActivity(aFilter: AdFilter, shoulShowLocationFilter: Boolean) {
        // The filter screen also gets the cars multiselect state, read from the presenter when it
        // opens.
        filterLauncher.launch(
            FiltersActivity.createIntent(
                requireContext(),
                aFilter,
                carsMultiselectEnabled = listingPresenter.isCarsMultiselectActive(),
                carsMultiselectName = listingPresenter.carsMultiselectName(),
            ),
        )
    }

    /**
     * Only a CategorySupportListingFragment child resets its scroll; other children are skipped.
     */
    override fun resetScrolling() {
        (childFragmentManager.findFragmentById(R.id.listingContent) as? CategorySupportListingFragment)
            ?.resetScrolling()
    }

    override fun onNewSearchSession() {
        (childFragmentManager.findFragmentById(R.id.listingContent) as? CategorySupportListingFragment)
            ?.onNewSearchSession()
    }

    override fun setSubscriberForSavedSearch(
        savedSearch: SavedSearchModel,
        isMapViewType: Boolean,
        showSuperFilters: Boolean,
    ) {
        // The empty model shows the outline icon; any other saved search shows the filled one.
        val id = if (savedSearch == SavedSearchModel.EMPTY) {
            R.drawable.ic_favorite_search
        } else {
            R.drawable.ic_favorite_search_fill
        }

        binding.toolbar.menu.findItem(R.id.actionSubscribe)?.let {
            // The item stays visible unless both the feature and the presenter call for super
            // filters.
            it.isVisible = !shouldShowSuperFiltersFeature || !showSuperFilters
            // Without a context the icon is set to null.
            it.icon = context?.drawable(id)
        }
    }

    override fun showLoginWithSavedModel(aSavedSearch: SavedSearchModel?) {
        // Progress is shown before login; results for code 11 go to verifySavedSearch on success
        // or onCancelSavedSearch on cancel.
        showProgress(true)
        startActivityForResult(
            LogInActivity.getStartIntent(requireContext()),
            11,
        )
    }

    override fun showSavedSearchError(aMessage: String?) {
        Toast.makeText(requireActivity(), aMessage, Toast.LENGTH_SHORT).show()
    }

    override fun updateSwitchButton(viewType: ViewType) {
        val isMapViewType = viewType == ViewType.MAP
        with(binding.btnSwitch) {
            // The label and icon name the other mode, so on the map the button offers the list.
            text = getString(
                if (isMapViewType) R.string.menu_list
                else R.string.menu_map,
            )
            chipIcon =
                requireContext().drawable(
                    if (isMapViewType) R.drawable.ic_list
                    else R.drawable.ic_map,
                )
            // Stores the current type for the switch click handler in onViewCreated.
            tag = viewType
        }
    }

    override fun onBackPressed() {
        listingPresenter.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than OK and CANCELED are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                11 -> {
                    listingPresenter.verifySavedSearch()
                }

                1898 -> {
                    // A missing intent, extras or key gives -1, and then no breadcrumb is opened.
                    val categoryId = data?.extras?.getInt("tj.somon.somontj.category_id", -1) ?: -1
                    if (categoryId != -1) {
                        listingPresenter.onBreadcrumbClicked(categoryId)
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 11) {
                listingPresenter.onCancelSavedSearch()
            } else if (requestCode == 123) {
                // Without result data the ad id is -1, and that is still passed to the presenter
                // as un-favorited.
                val adId = data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
                listingPresenter.onFavoriteClicked(adId, false)
            }
        }
    }

    override fun showFilterLocationActivity() {
        // The result comes back through locationAreaLauncher as a full filter under the "filter"
        // key.
        locationAreaLauncher.launch(
            FilterLocationActivity.getIntent(requireContext(), listingPresenter.filter),
        )
    }
}
