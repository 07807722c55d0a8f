/*
 * Hosts the new-buildings map screen, which combines a Compose map and view-switch button with a
 * view-binding toolbar and a RecyclerView of fast filters. The view model's state stream feeds
 * both parts. The Compose part renders only UiState, while handleState refreshes the filter row
 * and turns each Effect state into a bottom sheet. Filter sheets send their choices back as
 * fragment results, which become HandleFastFeatureResult events. Card-sheet callbacks become open,
 * close and photo-scroll events, and leaving the screen goes through the activity-scoped router.
 */
package com.syverix.presentation.newbuilding.map

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding.MapNewBuildingBottomSheetFragment
import com.syverix.presentation.newbuilding.map.components.NewBuildingMapScreen
import com.syverix.presentation.newbuilding.map.components.ViewTypeButton
import com.aldenex.Dimens
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.databinding.FragmentMapBoxBinding
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

@AndroidEntryPoint
class NewBuildingsMapFragment :
    Hilt_NewBuildingsMapFragment<FragmentMapBoxBinding, NewBuildingsMapState, NewBuildingsMapViewModel>(FragmentMapBoxBinding::inflate) {

    /**
     * The viewModels factory below calls this to build the view model, passing it this fragment's
     * parentFragmentManager.
     */
    @Inject
    lateinit var factory: NewBuildingsMapViewModel.Factory

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Created with the fragment instance rather than with its view. handleFastFilters replaces its
     * items on each UiState.
     */
    private val fastFilterAdapter = GroupieAdapter()

    /**
     * Scoped to the activity, so the router is the one shared by the activity's other screens.
     */
    private val routerViewModel: CategoriesViewModel by activityViewModels()

    /**
     * The factory ignores modelClass and always builds a NewBuildingsMapViewModel, so the
     * unchecked cast holds only because this delegate asks for that type.
     */
    override val viewModel: NewBuildingsMapViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return factory.create(parentFragmentManager) as T
                }
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears this fragment's ViewModelStore right after super.onCreate, so any view model it
        // already holds is cleared and dropped rather than reused.
        viewModelStore.clear()
    }

    override fun initViews(binding: FragmentMapBoxBinding) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                closeFlow()
            }
            rvFastFilters.adapter = fastFilterAdapter
            // Passes size_2x in pixels as the third spacing argument and zero for the other three.
            rvFastFilters.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    rvFastFilters.resources.getDimensionPixelSize(R.dimen.size_2x),
                    0
                )
            )

            // The AndroidX extension registers these listeners on parentFragmentManager with this
            // fragment as lifecycle owner. That is the same manager the filter sheets are shown on
            // in handleState.
            initFastFilterResultListeners()

            composeView.setContent {
                // filterIsInstance keeps Effect states out of Compose. Until the first UiState
                // arrives, an empty UiState is rendered.
                val state = viewModel.provideState()
                    .filterIsInstance<NewBuildingsMapState.UiState>()
                    .collectAsStateWithLifecycle(initialValue = NewBuildingsMapState.UiState())

                SyverixAppTheme {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Every map event is handed straight to processUIEvent, so the view model
                        // decides all reactions.
                        NewBuildingMapScreen(
                            state = state.value,
                            language = languageProvider.language,
                            onEvent = viewModel::processUIEvent,
                        )

                        ViewTypeButton(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = Dimens.size6x),
                            onClick = {
                                viewModel.processUIEvent(NewBuildingsMapEvent.OnSwitchViewClick)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Pops this screen through the shared activity router rather than the fragment back stack.
     */
    fun closeFlow() {
        routerViewModel.router.exit()
    }

    /**
     * UiState only updates the filter row. Each Effect opens a new sheet every time it is handled.
     */
    override fun handleState(state: NewBuildingsMapState) {
        when (state) {
            is NewBuildingsMapState.UiState -> {
                handleFastFilters(state.fastFilterItems)
            }

            is NewBuildingsMapState.Effect.ShowOptionRangeChoiceScreen -> {
                // Filter sheets go on parentFragmentManager so their results reach the listeners
                // set in initFastFilterResultListeners.
                OptionRangeBottomSheetFragment.newInstance(state.fastFilter)
                    .show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowRangeChoiceScreen -> {
                RangeBottomSheetFragment.newInstance(state.fastFilter)
                    .show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowMultiFeatureChoiceScreen -> {
                MultiChoiceBottomSheetFragment.newInstance(state.fastFilter)
                    .show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowSingleFeatureChoiceScreen -> {
                SingleChoiceBottomSheetFragment.newInstance(state.fastFilter)
                    .show(parentFragmentManager)
            }

            is NewBuildingsMapState.Effect.ShowNewBuildingCard -> {
                // The click and close callbacks capture state.newBuilding from this effect. The
                // photo callback instead forwards whatever building the sheet passes in.
                val fragment = MapNewBuildingBottomSheetFragment.newInstance(state.newBuilding).apply {
                    onClickAction = {
                        viewModel.processUIEvent(
                            NewBuildingsMapEvent.OpenNewBuildingCard(
                                state.newBuilding
                            )
                        )
                    }
                    onCloseAction = {
                        viewModel.processUIEvent(
                            NewBuildingsMapEvent.CloseNewBuildingCard(
                                state.newBuilding
                            )
                        )
                    }
                    onPhotoScrolledAction = { newBuilding ->
                        viewModel.processUIEvent(
                            NewBuildingsMapEvent.PhotoScrolled(
                                newBuilding
                            )
                        )
                    }
                }
                // Both this call and show use childFragmentManager, so card sheets live under this
                // fragment, unlike the filter sheets.
                fragment.closePreviousInNeed(childFragmentManager)
                fragment.show(childFragmentManager)
            }
        }
    }

    private fun handleFastFilters(filters: List<FastFilterItem>) {
        // binding is nullable here. Without a view the visibility change is skipped, but the
        // adapter is still updated. An empty list hides the row.
        binding?.rvFastFilters?.isVisible = filters.isNotEmpty()
        fastFilterAdapter.update(filters)
    }

    /**
     * All four keys map to the same HandleFastFeatureResult event, differing only by which sheet
     * type sent the result. Each bundle is read with requireFastFilter before the event is built.
     */
    private fun initFastFilterResultListeners() {
        setFragmentResultListener(
            ".single_choice_result_key"
        ) { _, bundle ->
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(
            ".multi_choice_result_key"
        ) { _, bundle ->
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(
            ".range_choice_result_key"
        ) { _, bundle ->
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
        setFragmentResultListener(
            ".option_range_choice_result_key"
        ) { _, bundle ->
            viewModel.processUIEvent(NewBuildingsMapEvent.HandleFastFeatureResult(bundle.requireFastFilter()))
        }
    }

    companion object
}
