/*
 * Shows the user's favorite adverts in a two-column grid, with a horizontal row of rubric chips
 * above it for filtering. A Moxy presenter pushes ads, rubrics and loading state in through the
 * FavoriteListView methods. Clicks, pull-to-refresh, rubric choices and end-of-list scrolls go
 * back through listingCallback to the presenter or to navigators. The scroll listener's loading
 * flag is shared state: showList reads it to choose between a spinner and the empty placeholder. A
 * refresh clears the grid, paging and impression trackers before asking the presenter again; a
 * rubric change does the same but resets the trackers only when the tree id differs.
 */
package tj.somon.somontj.ui.favorites.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentFavoriteAdlistBinding
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter
import tj.somon.somontj.presentation.favorites.list.FavoriteListView
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.favorites.viewmodel.EmptyFavoriteViewModel
import tj.somon.somontj.ui.listing.InfiniteScrollListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.NoReviewsBannerTracker
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.viewmodel.LoadingViewItem
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class FavoriteListFragment : Hilt_FavoriteListFragment(), FavoriteListView {
    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Read once, on first access, so the value stays fixed for this fragment instance; the
     * trackers below receive the toggle check as a lambda instead of a fixed value.
     */
    private val socialProofInTest by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
    }

    val noReviewsInTest by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner)
    }

    private val socialProofTracker by lazy {
        SocialProofImpressionTracker(eventTracker) {
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
        }
    }

    val noReviewsBannerTracker by lazy {
        NoReviewsBannerTracker(eventTracker) {
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner)
        }
    }

    /**
     * spanCount 2 is read again in onViewCreated to size the GridLayoutManager, so the adapter's
     * span lookup and the layout manager agree on two columns.
     */
    private val itemAdapter = GroupieAdapter().also { it.spanCount = 2 }
    private val rubricAdapter = GroupieAdapter()

    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through safe calls, so view
     * work requested without a view does nothing.
     */
    var binding: FragmentFavoriteAdlistBinding? = null
    private var scrollListener: InfiniteScrollListener? = null
    /**
     * A value of zero or below makes the synthetic "all categories" chip the selected one in
     * showRubrics; onRubricClicked compares against it to decide whether to reset the trackers.
     */
    private var selectedRubricTreeId: Int = 0

    @InjectPresenter
    lateinit var presenter: FavoriteListPresenter

    @Inject
    lateinit var presenterProvider: Provider<FavoriteListPresenter>

    @ProvidePresenter
    fun createPresenter(): FavoriteListPresenter = presenterProvider.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentFavoriteAdlistBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvAds?.apply {
            val span = itemAdapter.spanCount
            // Sharing the adapter's spanSizeLookup lets each Groupie item decide how many of the
            // two columns it occupies.
            layoutManager = GridLayoutManager(context, span).apply {
                spanSizeLookup = itemAdapter.spanSizeLookup
            }

            // The cast holds because the layout manager was assigned just above; the same listener
            // instance is kept so its loading flag can be read and set by the view methods below.
            scrollListener = InfiniteScrollListener(
                linearLayoutManager = layoutManager as GridLayoutManager,
                listingCallback = listingCallback
            )
            this.addOnScrollListener(scrollListener!!)

            val primarySpacing = this.resources.getDimensionPixelSize(R.dimen.size_4x)
            val secondarySpacing = this.resources.getDimensionPixelSize(R.dimen.size_6x)
            this.addItemDecoration(SpaceListingItemDecoration(primarySpacing, secondarySpacing))

            // With no item animator, itemAdapter.update results appear without change animations.
            itemAnimator = null

            adapter = itemAdapter
        }
        binding?.rubrics?.apply {
            val margin = this.resources.getDimensionPixelSize(R.dimen.size_2x)
            addItemDecoration(SpaceItemDecoration(right = margin))
            adapter = rubricAdapter
        }
        // Pull-to-refresh takes the same path as the callback's onRefresh: trackers reset, grid
        // cleared, then the presenter reloads.
        binding?.refreshAdItems?.setOnRefreshListener { listingCallback.onRefresh(false) }
    }

    override fun onResume() {
        super.onResume()
        // Unlike the callback's onRefresh, this asks the presenter directly without clearing the
        // grid or resetting paging and trackers.
        presenter.onRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments shown again through hide/show do not get onResume, so the reload also happens
        // here.
        if (!hidden) {
            presenter.onRefresh()
        }
    }

    override fun onDestroyView() {
        // The listener and refresh handler are detached before the binding is dropped, so the old
        // views stop calling into this fragment; the listener is recreated in onViewCreated.
        scrollListener?.let { binding?.rvAds?.removeOnScrollListener(it) }
        binding?.refreshAdItems?.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun showList(aAdChanges: AdChanges) {
        // Three cases: loading with no ads gives one spinner, any ads give one card each (three
        // ads, three cards), and no ads while not loading give the empty placeholder.
        val items: List<Group> = if (scrollListener?.loading == true && aAdChanges.mAds.isEmpty()) {
            listOf(LoadingViewItem())
        } else if (aAdChanges.mAds.isNotEmpty()) {
            aAdChanges.mAds.map { ad ->
                when (ListingViewType.from(ad.viewType)) {
                    // Both job view types use the vacancy card with the app timezone; every other
                    // view type uses the general card with social-proof and review-banner settings
                    // for the favorites surface.
                    ListingViewType.JOB_GRID,
                    ListingViewType.JOB_LIST ->
                        GridVacancyAdvertItem(ad, AppSettings.getTimezone(), listingCallback)
                    else -> GridAdvertItem(
                        ad,
                        ItemConfig(
                            isEmongoliaEnabled = presenter.prefManager.isEmongoliaEnabled(),
                            socialProofInTest = socialProofInTest,
                            socialProofSurface = "favorites",
                            noReviewsArm = { noReviewsInTest },
                            reviewsPage = Analytics.Page.FAVOURITE_ADVERTS,
                        ),
                        listingCallback,
                        socialProofTracker = socialProofTracker,
                        reviewsBannerTracker = noReviewsBannerTracker,
                    )
                }
            }
        } else {
            listOf(EmptyFavoriteViewModel())
        }
        // update replaces the adapter contents with this list, so the list passed in is everything
        // the grid will show.
        itemAdapter.update(items)
    }

    /**
     * Clearing first and then setting loading to true means a following showList with no ads shows
     * the spinner rather than the empty placeholder.
     */
    fun resetScrolling() {
        itemAdapter.clear()
        scrollListener?.resetPageCount()
        scrollListener?.loading = true
    }

    override fun showLoadingProgress() {
        // addAll appends, so when ads are already shown the spinner goes after them;
        // pull-to-refresh is disabled meanwhile so a second load cannot start from the gesture.
        itemAdapter.addAll(listOf(LoadingViewItem()))
        binding?.refreshAdItems?.isEnabled = false
        scrollListener?.loading = true
    }

    override fun hideLoadingProgress() {
        binding?.refreshAdItems?.run { isRefreshing = false; isEnabled = true }
        scrollListener?.loading = false
        // A spinner at position 0 means the grid held nothing else when loading began; showList
        // runs again with loading now false, so it does not pick the spinner case.
        if (itemAdapter.itemCount > 0 && itemAdapter.getItem(0) is LoadingViewItem) {
            showList(AdChanges())
        }
    }

    override fun showRubrics(selectedTreeId: Int, totalCount: Int, rubrics: List<RubricRemote>) {
        selectedRubricTreeId = selectedTreeId
        if (rubrics.isNotEmpty()) {
            // A chip with id and treeId -1 carrying the total count is put in front of the real
            // rubrics and is selected when selectedTreeId is zero or below. With selectedTreeId 7
            // and rubrics of tree ids 5 and 7, only the second real chip is selected. An empty
            // rubric list clears the whole row, this chip included.
            val allItem = RubricItem(
                RubricRemote(
                    id = -1,
                    treeId = -1,
                    name = getString(R.string.all_categories),
                    icon = "",
                    count = totalCount,
                    selected = false,
                ),
                selectedTreeId <= 0,
            ) { rubric -> onRubricClicked(rubric) }
            rubricAdapter.update(
                listOf(allItem) + rubrics.map { rubric ->
                    RubricItem(rubric, selectedTreeId == rubric.treeId) { onRubricClicked(it) }
                },
            )
        } else {
            rubricAdapter.clear()
        }
    }

    /**
     * Clicking the already selected chip keeps the trackers but still clears the grid and reloads.
     */
    fun onRubricClicked(rubric: RubricRemote) {
        // При смене рубрики сбрасываем трекеры показов.
        if (rubric.treeId != selectedRubricTreeId) {
            socialProofTracker.reset()
            noReviewsBannerTracker.reset()
        }
        selectedRubricTreeId = rubric.treeId
        resetScrolling()
        // resetScrolling runs before the presenter is told, so the grid is empty and loading when
        // the new data arrives.
        presenter.onRubricClicked(rubric)
    }

    /**
     * One instance serves the grid items, the infinite scroll listener and pull-to-refresh.
     */
    private var listingCallback: ListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            liteAd.toAdItemAndSave()
            advertDetailsLauncher.openAdvertDetail(requireContext(), liteAd.id)
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            presenter.onFavoriteClicked(liteAd)
            // Was that the last item in this list?
            if (itemAdapter.itemCount == 1) {
                onRefresh(false)
            }
        }

        override fun onAuthorClicked(aUserId: Int, aUserName: String?) {
            // A missing user name is passed as an empty string, and the intent gets
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity(
                authorNavigator.getStartIntent(requireContext(), aUserId, aUserName ?: "")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
            EmongoliaInfoSheetFragment
                .getInstance(emongoliaInfo)
                .show(childFragmentManager, "emongolia_info")
        }

        override fun onScrolledToEnd() {
            presenter.onScrolledToEnd()
        }

        override fun onRefresh(aResetFilter: Boolean) {
            // Order matters: trackers are reset and the grid is cleared with loading set before
            // the presenter is asked, so the next empty result shows a spinner rather than the
            // placeholder.
            super.onRefresh(aResetFilter)
            socialProofTracker.reset()
            noReviewsBannerTracker.reset()
            resetScrolling()
            presenter.onRefresh()
        }
    }
}
