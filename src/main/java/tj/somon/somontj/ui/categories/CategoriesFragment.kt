/*
 * Shows the main screen: a list of lite categories and a two-column grid of mixed screen items,
 * both filled from lists that a Moxy presenter pushes through the CategoriesView callbacks. Taps
 * on items either go to the presenter or become navigation through the router of the
 * activity-scoped view model. Dagger injects fields in onAttach, and providePresenter hands that
 * injected presenter to Moxy. Three activity-result launchers (login, filters, ad detail) pass
 * their outcomes back to the presenter. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, refreshes the screen when a favorite changes.
 */
package tj.somon.somontj.ui.categories

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.R
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentCategoriesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.extension.appComponent
import tj.somon.somontj.extension.appleHintWithIcon
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.CategoriesView
import tj.somon.somontj.presentation.categoies.CategoryPresenter
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.categories.adapter.LiteCategoryAdapter
import tj.somon.somontj.ui.categories.adapter.MainScreenAdapter
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ReloadAds
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.categories.model.TitlesItem
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FiltersActivity
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.yandex.CustomSpacingDecoration
import tj.somon.somontj.ui.login.LogInActivity

@Suppress("TooManyFunctions")
class CategoriesFragment : BaseFragment(), CategoriesView, OnSearchResultListener {

    val layoutRes: Int = R.layout.fragment_categories
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing while no view exists.
     */
    private var binding: FragmentCategoriesBinding? = null

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    /**
     * Instance built by Dagger; it reaches Moxy only through providePresenter, and the fragment
     * itself calls the presenter field instead.
     */
    @Inject
    lateinit var ignoredPresenter: CategoryPresenter

    /**
     * Managed by Moxy and filled from providePresenter; every call the fragment makes to
     * presentation logic goes through this field.
     */
    @InjectPresenter
    lateinit var presenter: CategoryPresenter

    @Inject
    lateinit var savedSearchInteractor: SavedSearchInteractor

    private val viewModel: CategoriesViewModel by activityViewModels()

    @ProvidePresenter
    fun providePresenter(): CategoryPresenter = ignoredPresenter

    /**
     * A category tap opens the listing for that category's id.
     */
    private val categoriesAdapter = LiteCategoryAdapter {
        presenter.openListing(it.id)
    }

    /**
     * Callbacks in order: "show all" opens the listing with -1 instead of a category id, reload
     * asks the presenter for content again, and gallery taps go to handleGallery with the
     * gallery's title and raw query url.
     */
    private val screenAdapter = MainScreenAdapter(
        { presenter.openListing(-1) },
        { presenter.loadContent() },
        { title, url -> handleGallery(title, url) },
        object : SimpleListingUICallback() {
            // Launched through adDetailLauncher so the screen is refreshed when the detail screen
            // returns.
            override fun onItemClicked(liteAd: LiteAd) =
                adDetailLauncher.launch(AdActivity.getStartIntent(context, liteAd.id))

            @Suppress("MaxLineLength")
            override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) =
                presenter.handleFavoriteClick(isChecked, liteAd.id)

            // A null userName is passed as an empty string, and the intent gets
            // FLAG_ACTIVITY_NEW_TASK.
            override fun onAuthorClicked(userId: Int, userName: String?) {
                startActivity(
                    AuthorActivity
                        .getStartIntent(requireContext(), userId, userName.orEmpty())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            override fun onEmongoliaClicked(emongolia: EmongoliaInfo) {
            }
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, including ignoredPresenter, which providePresenter later
        // returns.
        context.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentFilter = IntentFilter("favorite_changed_action")
        // Only intents with this action reach favoriteChangeReceiver; it stays registered from
        // onCreate to onDestroy, so it also gets broadcasts while the view is destroyed.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(favoriteChangeReceiver, intentFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept so later callbacks can reach rvItems, the toolbar and the search
        // field.
        return FragmentCategoriesBinding.inflate(inflater)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val margin = resources.getDimensionPixelSize(R.dimen.grid_layout_margin)
        binding?.rvItems?.run {
            addItemDecoration(CustomSpacingDecoration(margin))
            val gridLayoutManager = GridLayoutManager(context, 2).apply {
                // Listed item types fill both spans and so take a whole row; any other type, such
                // as MainScreenVacancyAdItem, takes one span, so two of them sit side by side.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter's current list, so span sizes follow the list last
                        // submitted through showScreenContent.
                        return when (screenAdapter.currentList[position]) {
                            is ShowAllAds -> 2
                            is MainScreenAdItem -> 2
                            is ReloadAds -> 2
                            is MainScreenHeaderItem -> 2
                            is LoadingHeader -> 2
                            is RecommendationItem -> 2
                            is CustomGalleryItem -> 2
                            is EmptySpace -> 2
                            is TitlesItem -> 2
                            else -> 1
                        }
                    }
                }
            }
            layoutManager = gridLayoutManager
            // No item animator, so resubmitted lists are applied without change animations.
            itemAnimator = null

            adapter = screenAdapter
        }

        binding?.rvCategories?.adapter = categoriesAdapter

        // Tapping the search panel opens the search screen instead of typing into the field here.
        binding?.pnlSearch?.setSingleOnClickListener {
            goToSearch()
        }

        binding?.toolbar?.let { toolbar ->
            toolbar.inflateMenu(R.menu.category_menu)
            // Any menu item tap is treated as a filter tap, and the click is always reported as
            // handled.
            toolbar.setOnMenuItemClickListener {
                presenter.onFilterClicked()
                true
            }
        }
        // Runs on every view creation, so the content is requested again after the view is
        // recreated.
        presenter.loadRecommendations()
    }

    private fun handleGallery(title: String, url: String) {
        // The gallery's url is turned into an AdFilter by the saved-search interactor before the
        // filtered listing opens.
        val filter = savedSearchInteractor.getFilterByRawQuery(url)
        // A fallback title is used only when the gallery has none
        val screenTitle = if (title.isEmpty()) getString(R.string.empty_recommendation_title) else null
        openFilteredListing(filter, screenTitle)
    }

    private fun goToSearch() {
        val searchEditText = binding?.searchEditText
        // The search field's current hint, trimmed, is passed on as the search screen's hint.
        val hint = searchEditText?.hint.toString().trim()
        viewModel.router.navigateTo(Screens.Search(hint, fromPage = Analytics.Page.MAIN))
    }

    override fun openFilteredListing(filter: AdFilter, screenTitle: String?) {
        viewModel.router.navigateTo(Screens.FilteredListing(filter, screenTitle = screenTitle))
    }

    /**
     * A missing result intent or extra gives -1. With RESULT_OK and an ad id such as 42, that ad
     * is favorited through handleFavoriteClick(true, 42, true). RESULT_OK without an id, or any
     * other result code, only reloads recommendations.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val adId = result.data?.getIntExtra(
                "EXTRA_AD_ITEM_IDS",
                -1
            ) ?: -1

            if (result.resultCode == Activity.RESULT_OK) {
                if (adId != -1) {
                    presenter.handleFavoriteClick(true, adId, true)
                } else {
                    presenter.loadRecommendations()
                }
            } else {
                presenter.loadRecommendations()
            }
        }

    /**
     * The ad id is passed to the login screen, which can return it in "EXTRA_AD_ITEM_IDS" for the
     * favorite to be completed.
     */
    override fun openLoginScreen(id: Int) =
        loginLauncher.launch(LogInActivity.getStartIntent(requireContext(), id))

    /**
     * Only RESULT_OK with a filter extra acts: the presenter stores the new filter and a filtered
     * listing opens. A cancel or a missing extra changes nothing.
     */
    private val filterLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<AdFilter>("com.syverix.bazaraki.EXTRA_AD_FILTER")?.let {
                    presenter.refreshFilter(it)
                    viewModel.router.navigateTo(Screens.FilteredListing(it))
                }
            }
        }

    override fun updateFilterState(filterEnabled: Boolean) {
        binding?.toolbar?.invalidateMenu(filterEnabled)
    }

    override fun openFilterScreen(filter: AdFilter) {
        filterLauncher.launch(FiltersActivity.getStartIntent(requireContext(), filter))
    }

    /**
     * The screen is refreshed whatever the detail screen returns, since its favorite state may
     * have changed.
     */
    private val adDetailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            presenter.updateScreen()
        }

    // Refreshes the screen when the changed ad is shown here, or when no ad id is given
    private val favoriteChangeReceiver = object : BroadcastReceiver() {
        // The ad id comes from the "favorite_click_action" extra, or -1 when the extra or intent
        // is missing. Each return ends onReceive right after a refresh, so at most one refresh
        // happens per broadcast. Example: id 42 found only in a vacancy item gives a count of 0,
        // then 1, so one refresh. An id shown in neither list gives no refresh.
        override fun onReceive(context: Context, data: Intent?) {
            val adId = data?.getIntExtra("favorite_click_action", -1) ?: -1
            if (adId != -1) screenAdapter.currentList.filterIsInstance<MainScreenAdItem>()
                .count { it.ad.id == adId }
                .takeIf { it > 0 }
                ?.run {
                    presenter.updateScreen()
                    return
                }
            if (adId != -1) screenAdapter.currentList.filterIsInstance<MainScreenVacancyAdItem>()
                .count { it.ad.id == adId }
                .takeIf { it > 0 }
                ?.run {
                    presenter.updateScreen()
                    return
                }

            // Only reached when the id was -1, or matched no item shown here; only the -1 case
            // refreshes.
            if (adId == -1) presenter.updateScreen()
        }
    }

    /**
     * If the menu has no applyFilter item, nothing changes; otherwise the icon shows whether a
     * filter is in use.
     */
    private fun Toolbar.invalidateMenu(filterEnabled: Boolean) {
        val menuItem = menu.findItem(R.id.applyFilter)
        menuItem?.icon = context.drawable(
            if (filterEnabled) R.drawable.ic_filter_used else R.drawable.ic_filter_new
        )
    }

    override fun showSearchHint(searchHint: String) {
        binding?.searchEditText?.hint = searchHint
        // The plain hint is set first, then the hint is set again with the search icon.
        binding?.searchEditText?.appleHintWithIcon(R.drawable.ic_search_24dp, searchHint)
    }

    override fun showLiteCategories(categories: List<LiteCategory>) {
        // The categories adapter receives the presenter's list as it is.
        categoriesAdapter.submitList(categories)
    }

    override fun showScreenContent(items: List<ScreenItem>) {
        // The span lookup and favoriteChangeReceiver read this list through currentList.
        screenAdapter.submitList(items)
    }

    override fun onBackPressed() {
        // Back leaves this screen through the router instead of the default handling.
        viewModel.router.exit()
    }

    override fun onDestroyView() {
        // Cleared before super so no later view access reaches a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favoriteChangeReceiver)
        super.onDestroy()
    }

    override fun handleSearchResult(adFilter: AdFilter) {
        // A search result opens a filtered listing with no screen title.
        viewModel.router.navigateTo(Screens.FilteredListing(adFilter))
    }
}
