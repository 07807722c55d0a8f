/*
 * A Groupie list item that hosts a Compose view showing the super-filter bar for one category and
 * turns its view model's effects into navigation. On bind it gets a SuperFiltersViewModel from the
 * supplied ViewModelStoreOwner and registers two result launchers for the location screens. It
 * also observes location changes while resumed, collects one-off effects, and draws SuperFilter
 * from the UI state. Bottom-sheet choices return to the same view model as FilterSelected events,
 * and location results return through onLocationSelected. The viewModel field is assigned during
 * composition, so every helper that reads it depends on bind having composed first.
 */
package com.syverix.super_filters.presentation

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.syverix.super_filters.presentation.SuperFilterEvent.FilterSelected
import com.syverix.super_filters.presentation.SuperFiltersState.Companion.DEFAULT
import com.syverix.super_filters.presentation.SuperFiltersState.Effect
import com.syverix.super_filters.presentation.SuperFiltersState.UiState
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.MultiChoiceBottomSheetFragment
import com.aldenex.fastfiltermodals.OptionRangeBottomSheetFragment
import com.aldenex.fastfiltermodals.RangeBottomSheetFragment
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.LayoutDefaultComposeViewBinding
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterLocationActivity
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity

/**
 * category seeds the view model factory; context builds intents and strings; filterLauncher
 * receives the full-filters screen result; fragmentManager hosts the bottom sheets; flowRouter
 * opens the filtered listing.
 */
internal class SuperFiltersItem(
    private val category: Category,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val context: Context,
    private val filterLauncher: ActivityResultLauncher<Intent>,
    private val featureToggleProvider: FeatureToggleProvider,
    private val fragmentManager: FragmentManager,
    private val flowRouter: FlowRouter,
) : BindableItem<LayoutDefaultComposeViewBinding>() {

    /**
     * Assigned inside the composition started by bind, not in the constructor, so reading it
     * before the first composition throws UninitializedPropertyAccessException. Each recomposition
     * assigns it again.
     */
    lateinit var viewModel: SuperFiltersViewModel

    override fun bind(viewBinding: LayoutDefaultComposeViewBinding, position: Int) {
        viewBinding.composeView.setContent {
            // Makes hiltViewModel resolve against the owner passed into this item instead of
            // whatever owner the compose view's hierarchy would supply.
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                // The factory lambda runs only when the owner has no stored instance yet, so
                // category is applied once; later lookups from the same owner get the stored view
                // model back.
                viewModel = hiltViewModel<SuperFiltersViewModel, SuperFiltersViewModel.Factory> { factory ->
                    factory.create(category)
                }

                // Receives the LocationFilterActivity result. It is ignored unless the result is
                // RESULT_OK and carries data.
                val locationFilterLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == RESULT_OK) {
                        result.data?.let { data ->
                            val key = LocationFilterTable::class.java.name
                            // The table is stored under the class's fully qualified name. If a
                            // successful result lacks it, requireNotNull throws
                            // IllegalArgumentException rather than skipping the update.
                            val filterTable = requireNotNull(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    data.getParcelableExtra(key, LocationFilterTable::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    data.getParcelableExtra<LocationFilterTable>(key)
                                }
                            )

                            // Copies the view model's current filter and replaces only its
                            // location part, so the other criteria already chosen survive the
                            // location change.
                            val filter = AdFilter.Builder()
                                .withFilter(viewModel.adFilter)
                                .withLocationFilter(filterTable)
                                .build()

                            viewModel.onLocationSelected(filter)
                        }
                    }
                }

                // Receives the FilterLocationActivity result, which returns a complete AdFilter
                // under the "filter" extra instead of a location table.
                val locationAreaLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == RESULT_OK) {
                        result.data?.let { data ->
                            val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra("filter", AdFilter::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                data.getParcelableExtra<AdFilter>("filter")
                            }
                            // A missing or null extra is skipped silently here, unlike the
                            // location-table launcher above, which throws.
                            filter?.let { viewModel.onLocationSelected(filter) }
                        }
                    }
                }

                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on both viewModel and lifecycleOwner, so the effect restarts if either
                // changes. repeatOnLifecycle starts observeLocationChanges each time the owner
                // reaches RESUMED and cancels it when the owner drops below that state.
                LaunchedEffect(viewModel, lifecycleOwner) {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.observeLocationChanges()
                    }
                }

                // Keyed on Unit, so collection starts once when this content enters composition
                // and lasts until it leaves. UiState values that appear in the effect stream are
                // ignored because the state collection below renders them.
                LaunchedEffect(key1 = Unit) {
                    viewModel.provideEffect().collect { effect ->
                        when (effect) {
                            is SuperFiltersState.UiState -> Unit
                            is Effect.ShowAllFiltersScreen -> showAllFiltersScreen(effect)
                            is Effect.ShowFilteredListing -> showFilteredListing(effect.adFilter)
                            is Effect.ShowLocationAreaScreen -> showLocationAreaFilterScreen(
                                effect,
                                locationAreaLauncher
                            )

                            is Effect.ShowLocationScreen -> showLocationFilterScreen(
                                effect,
                                locationFilterLauncher
                            )

                            is Effect.ShowMultipleChoiceFilter -> showMultipleChoiceFilter(effect.filter)
                            is Effect.ShowSingleChoiceFilter -> showSingleChoiceFilter(effect.filter)
                            is Effect.ShowInputFilter -> showInputFilter(effect.filter)
                            is Effect.ShowOptionsRangeFilter -> showOptionsRangeFilter(effect.filter)
                            is Effect.ShowRangeFilter -> showRangeFilter(effect.filter)
                        }
                    }
                }

                SyverixAppTheme {
                    // Only UiState emissions drive rendering; DEFAULT is shown until the first one
                    // arrives.
                    val uiState by viewModel.provideState().filterIsInstance<UiState>()
                        .collectAsState(DEFAULT)
                    SuperFilter(state = uiState, onEvent = viewModel::processUIEvent)
                }
            }
        }
    }

    /**
     * The result of FiltersActivity goes to filterLauncher, which the item's creator supplies, so
     * this item never handles it.
     */
    private fun showAllFiltersScreen(effect: Effect.ShowAllFiltersScreen) {
        val intent = FiltersActivity.createIntent(context, effect.adFilter)
        filterLauncher.launch(intent)
    }

    /**
     * Passes the effect's filter to FilterLocationActivity; the edited AdFilter comes back through
     * locationAreaLauncher.
     */
    private fun showLocationAreaFilterScreen(
        effect: Effect.ShowLocationAreaScreen,
        locationAreaLauncher: ActivityResultLauncher<Intent>
    ) {
        locationAreaLauncher.launch(
            FilterLocationActivity.getIntent(context, filter = effect.filter)
        )
    }

    /**
     * Sends the effect's location table and category; the chosen table comes back through
     * locationFilterLauncher and is merged into the current filter.
     */
    private fun showLocationFilterScreen(
        effect: Effect.ShowLocationScreen,
        locationFilterLauncher: ActivityResultLauncher<Intent>
    ) {
        locationFilterLauncher.launch(
            LocationFilterActivity.getStartIntent(
                context,
                filtersTable = effect.filterTable,
                category = effect.adCategory
            )
        )
    }

    /**
     * The sheet's callback bundle is unpacked with requireFastFilter and sent to the view model as
     * a FilterSelected event.
     */
    private fun showSingleChoiceFilter(filter: FastFilter) {
        SingleChoiceBottomSheetFragment.newInstance(filter) { bundle ->
            viewModel.processUIEvent(FilterSelected(bundle.requireFastFilter()))
        }.show(fragmentManager)
    }

    private fun showMultipleChoiceFilter(filter: FastFilter) {
        MultiChoiceBottomSheetFragment.newInstance(filter) { bundle ->
            viewModel.processUIEvent(FilterSelected(bundle.requireFastFilter()))
        }.show(fragmentManager)
    }

    /**
     * Only the filter is passed to newInstance here; no result callback is registered from this
     * item.
     */
    private fun showOptionsRangeFilter(filter: FastFilter) {
        OptionRangeBottomSheetFragment.newInstance(filter).show(fragmentManager)
    }

    private fun showRangeFilter(filter: FastFilter) {
        // Results follow the same FilterSelected path as the choice sheets.
        RangeBottomSheetFragment.newInstance(filter, { bundle ->
            viewModel.processUIEvent(FilterSelected(bundle.requireFastFilter()))
        }, true).show(fragmentManager)
    }

    private fun showInputFilter(filter: FastFilter) {
        // The sheet opens with the filter's name as its title, its first value or an empty string
        // as the prefilled value, and the apply-button label from resources.
        NumberInputBottomSheetFragment.newInstance(
            NumberInputScreenInfo(
                title = filter.name,
                value = (filter.firstValue ?: ""),
                placeholder = "",
                button = context.getString(R.string.btn_apply)
            )
        ).apply {
            setOnResultAction {
                // The entered value is not used here.
            }
        }.show(fragmentManager)
    }

    private fun showFilteredListing(adFilter: AdFilter) {
        // Pushes the filtered listing screen for the given filter through flowRouter.
        flowRouter.navigateTo(Screens.FilteredListing(adFilter))
    }

    /**
     * The wrap-height variant of the shared compose layout lets the row size to the filter bar's
     * content.
     */
    override fun getLayout(): Int = R.layout.layout_default_compose_view_wrap_height

    override fun initializeViewBinding(view: View): LayoutDefaultComposeViewBinding {
        return LayoutDefaultComposeViewBinding.bind(view)
    }

    /**
     * Groupie recycles views between items that share a view type, so this fixed value must differ
     * from the values used by every other item type in the same adapter.
     */
    override fun getViewType(): Int = 122
}
