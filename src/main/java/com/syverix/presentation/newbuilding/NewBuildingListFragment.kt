/*
 * Shows a paged list of new buildings with fast filters, sorting, a location filter and search,
 * and sends every user action to NewBuildingListViewModel as a NewBuildingListEvent. The view
 * model answers through handleState. A UiState redraws the title, the search bar and both Groupie
 * adapters. Each Effect opens a bottom sheet or the location filter activity, or updates the
 * paging flags. Results from those screens come back through fragment result listeners, the
 * activity result launcher or the sorting callback, and each goes back in as a new event, so all
 * filtering logic stays in the view model.
 */
package com.syverix.presentation.newbuilding

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syverix.bazaraki.R
import com.syverix.domain.SearchResult
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.newbuilding.bottomsheets.SortingBottomSheetFragment
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.view.recyclerview.PaginationScrollListener
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentNewBuildingListBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

/**
 * The binding, state and view model types are passed to the Hilt-generated base, which inflates
 * FragmentNewBuildingListBinding and calls initViews and handleState.
 */
@AndroidEntryPoint
class NewBuildingListFragment : Hilt_NewBuildingListFragment<
    FragmentNewBuildingListBinding,
    NewBuildingListState,
    NewBuildingListViewModel,
    >(FragmentNewBuildingListBinding::inflate) {

    /**
     * It is read only when the lazy viewModel is first accessed, which onCreate does after
     * super.onCreate.
     */
    @Inject
    lateinit var factory: NewBuildingListViewModel.Factory
    /**
     * Set only by the UpdateLastPageState effect and read by the pagination listener, so no
     * further page is requested once the view model reports the end.
     */
    var isLastPage: Boolean = false
    /**
     * Set by UpdateLoadingState, so scrolling while a page is loading does not send another
     * FetchNewBuildings.
     */
    var isPageLoading: Boolean = false

    // The view model is built by the injected assisted factory with a Glide instance bound to this fragment
    override val viewModel: NewBuildingListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory only works for the
                // NewBuildingListViewModel request that viewModels makes.
                return factory.create(GlideSyverix.with(this@NewBuildingListFragment)) as T
            }
        }
    }

    /**
     * Fast filter chips and listing items use separate adapters, and update() on each is fed the
     * matching list from the same UiState.
     */
    private val fastFilterAdapter = GroupieAdapter()
    private val itemsAdapter = GroupieAdapter()
    /**
     * It is shared with the activity and carries arguments set before this screen opens. onCreate
     * reads them once and then clears them.
     */
    private val routerViewModel: CategoriesViewModel by activityViewModels()
    /**
     * It is registered as a field initializer so that registration happens before the fragment is
     * started, as the Activity Result API requires. Cancelled or failed results are ignored.
     */
    private val locationFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val tableResult = LocationFilterTable::class.java.name
                // From API 33 the type-checked overload is used. Older devices fall back to the
                // deprecated untyped call.
                val table = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra(tableResult, LocationFilterTable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<LocationFilterTable>(tableResult)
                }
                // An OK result with no table makes requireNotNull throw IllegalArgumentException
                // rather than send a null filter.
                viewModel.processUIEvent(
                    NewBuildingListEvent.LocationFilterChanged(requireNotNull(table)),
                )
            }
        }
    }

    companion object {
        /**
         * The flow args are stored as the fragment's arguments bundle.
         */
        fun newInstance(args: NewBuildingsFlowArgs): NewBuildingListFragment {
            return NewBuildingListFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = routerViewModel.args
        // The deeplink event is sent only when args exist and are flagged as coming from a
        // deeplink. Otherwise the view model gets no opening event here.
        if (args != null && args.isOpenedFromDeeplink) {
            viewModel.processUIEvent(
                event = NewBuildingListEvent.OpenedFromDeeplink(args.newBuilding),
            )
        }
        // Clearing the shared args after reading them means a later onCreate finds null and does
        // not handle the same deeplink twice.
        routerViewModel.args = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(binding: FragmentNewBuildingListBinding) {
        // A push proxy is checked only when the host is an AppActivity. With any other host,
        // pushProcessor is null and the comparison with true skips the block.
        val pushProcessor = (requireActivity() as? AppActivity)?.pushProcessor
        if (pushProcessor?.isContainProxyType(PushType.NewBuilding()) == true) {
            // popPushProxyType takes the pending push off the processor, so it is handled once. If
            // the slug is null, the push is still consumed and no detail is opened.
            val pushTarget = pushProcessor.popPushProxyType()
            val slugNb = (pushTarget as PushType.NewBuilding).slug
            if (slugNb != null) {
                viewModel.processUIEvent(
                    event = NewBuildingListEvent.OpenDetailFromPush(
                        slug = slugNb,
                    ),
                )
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(event = NewBuildingListEvent.Back)
        }
        binding.searchLayout.root.setSingleOnClickListener {
            viewModel.processUIEvent(event = NewBuildingListEvent.LocationFilterClick)
        }
        binding.searchLayout.iconClear.setSingleOnClickListener {
            viewModel.processUIEvent(event = NewBuildingListEvent.LocationFilterClearClick)
        }
        binding.iconSearch.setSingleOnClickListener {
            viewModel.processUIEvent(event = NewBuildingListEvent.OnSearchClicked)
        }
        binding.rvFastFilters.run {
            adapter = fastFilterAdapter
            addItemDecoration(
                SpaceItemDecoration(
                    top = resources.getDimensionPixelSize(R.dimen.size_2x),
                ),
            )
        }
        binding.rvItems.adapter = itemsAdapter
        // This must follow the adapter setup. The listener casts rvItems.layoutManager to
        // LinearLayoutManager, so the layout manager has to be set before this call.
        addScrollListener(binding = binding)
        binding.btnSwitch.setSingleOnClickListener {
            viewModel.processUIEvent(event = NewBuildingListEvent.OnMapView)
        }
        // The listeners are registered on this fragment's own manager, while the filter sheets are
        // shown on parentFragmentManager. This only works if those sheets deliver results under
        // these keys to that manager.
        initFastFilterResultListeners()
    }

    /**
     * UiState describes the whole screen and is redrawn in full. Each Effect is a one-shot command
     * that opens a screen or sets one paging flag.
     */
    override fun handleState(state: NewBuildingListState) {
        when (state) {
            is NewBuildingListState.UiState -> handleUiState(state)
            is NewBuildingListState.Effect.ShowOptionRangeChoiceScreen ->
                OptionRangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            is NewBuildingListState.Effect.ShowRangeChoiceScreen ->
                RangeBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            is NewBuildingListState.Effect.ShowMultiFeatureChoiceScreen ->
                MultiChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            is NewBuildingListState.Effect.ShowSingleFeatureChoiceScreen ->
                SingleChoiceBottomSheetFragment.newInstance(
                    fastFilter = state.fastFilter,
                ).show(parentFragmentManager)
            is NewBuildingListState.Effect.UpdateLastPageState -> isLastPage =
                state.isLastPage
            is NewBuildingListState.Effect.UpdateLoadingState -> isPageLoading =
                state.isPageLoading
            is NewBuildingListState.Effect.ShowSortingMenu ->
                handleFastFiltersClick(state.sortingChoices)
            is NewBuildingListState.Effect.OpenLocationFilterScreen -> {
                // The current location filter goes into the start intent, so the activity opens
                // with the present selection.
                val startIntent = LocationFilterActivity.getStartIntent(
                    requireContext(), state.locationFilter,
                )
                locationFilterLauncher.launch(startIntent)
            }
        }
    }

    private fun initFastFilterResultListeners() {
        // All four fast filter result keys lead to the same HandleFastFeatureResult event, because
        // each sheet returns an updated fastFilter in the bundle.
        setFragmentResultListener(".single_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(
                event = NewBuildingListEvent.HandleFastFeatureResult(
                    fastFilter = bundle.requireFastFilter(),
                ),
            )
        }
        // Like the location result, the search result is stored under its class name, and a
        // missing value makes requireNotNull throw.
        setFragmentResultListener(".search_result") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(SearchResult::class.java.name, SearchResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<SearchResult>(SearchResult::class.java.name)
            }
            viewModel.processUIEvent(
                event = NewBuildingListEvent.HandleSearchResult(
                    result = requireNotNull(result),
                ),
            )
        }
        setFragmentResultListener(".multi_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(
                event = NewBuildingListEvent.HandleFastFeatureResult(
                    fastFilter = bundle.requireFastFilter(),
                ),
            )
        }
        setFragmentResultListener(".range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(
                event = NewBuildingListEvent.HandleFastFeatureResult(
                    fastFilter = bundle.requireFastFilter(),
                ),
            )
        }
        setFragmentResultListener(".option_range_choice_result_key") { _, bundle ->
            viewModel.processUIEvent(
                event = NewBuildingListEvent.HandleFastFeatureResult(
                    fastFilter = bundle.requireFastFilter(),
                ),
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFastFilters(fastFilterItems: List<FastFilterItem>) {
        // binding is nullable because state can arrive when no view exists. In that case the group
        // is left alone, but the adapter is still updated.
        binding?.fastFilterGroup?.isGone = fastFilterItems.isEmpty()
        fastFilterAdapter.update(fastFilterItems)
    }

    private fun addScrollListener(binding: FragmentNewBuildingListBinding) {
        binding.rvItems.addOnScrollListener(
            object : PaginationScrollListener(binding.rvItems.layoutManager as LinearLayoutManager) {
                // It is called by PaginationScrollListener near the end of the list, unless
                // isLastPage or isLoading returns true.
                override fun loadMoreItems() {
                    viewModel.processUIEvent(event = NewBuildingListEvent.FetchNewBuildings)
                }

                // These overrides read the fragment's flags at call time, so effects that arrive
                // later change paging without replacing the listener.
                override fun isLastPage() = this@NewBuildingListFragment.isLastPage

                override fun isLoading() = this@NewBuildingListFragment.isPageLoading
            },
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleUiState(uiState: NewBuildingListState.UiState) {
        binding?.run {
            // searchTitle takes precedence over title. For example, with searchTitle null and
            // title "Nicosia" the title shows "Nicosia". If the chosen text is empty, the title
            // view is hidden.
            val defaultTitle = uiState.searchTitle ?: uiState.title
            textScreenTitle.run {
                text = defaultTitle
                isVisible = defaultTitle.isNotEmpty()
            }
            searchLayout.run {
                textSearch.hint = uiState.placesTitle
                // textSuffix holds the text for the extra selected locations, and the clear icon
                // appears only when the state says a place can be cleared.
                textSuffix.text = uiState.moreLocationsCount
                iconClear.isVisible = uiState.isShowClearPlaceIcon
            }
            itemsAdapter.update(uiState.items)
            handleFastFilters(uiState.fastFilterItems)
        }
    }

    /**
     * This sheet is shown on childFragmentManager and returns its choice through the
     * sortingSelectAction lambda, not through a fragment result. The choice is sent to the view
     * model as SortingChanged.
     */
    private fun handleFastFiltersClick(sortingChoices: List<ListingSorting>) {
        SortingBottomSheetFragment.newInstance(
            sortingChoices = sortingChoices,
        ).apply {
            sortingSelectAction = { sorting ->
                viewModel.processUIEvent(
                    event = NewBuildingListEvent.SortingChanged(sorting = sorting),
                )
            }
        }.show(childFragmentManager)
    }
}
