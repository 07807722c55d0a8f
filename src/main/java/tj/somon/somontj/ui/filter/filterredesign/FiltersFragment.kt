/*
 * Hosts the filter screen: it builds a FiltersViewModel from the fragment arguments, draws its
 * UiState with Compose, and turns each Effect the view model emits into a screen launch or a
 * closing result. The category, location, location-list and car-multiselect pickers are started
 * through result launchers. Each accepted result becomes a FiltersEvent passed back to
 * processUIEvent. Data flows one way: view model state goes to ScreenContent (UiState only) and
 * handleState (effects), while user input and picker results come back as events. On
 * CloseWithResult the edited AdFilter is returned under the same extra key it was read from.
 */
package tj.somon.somontj.ui.filter.filterredesign

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.ui.carsmultiselect.CarsMultiselectActivity
import tj.somon.somontj.ui.carsmultiselect.SelectedCarCategory
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.FilterLocationActivity
import javax.inject.Inject

@AndroidEntryPoint
class FiltersFragment :
    Hilt_FiltersFragment<FiltersState, FiltersViewModel>() {

    @Inject
    lateinit var factory: FiltersViewModel.Factory

    /**
     * A custom factory is needed because the view model is built by the injected factory from
     * argument values. The delegate is lazy, so arguments and the injected factory are read only
     * when viewModel is first accessed.
     */
    private val viewModelDelegate by viewModels<FiltersViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A missing AdFilter argument makes requireNotNull throw IllegalArgumentException
                // while the view model is being created. API 33 and above use the typed
                // getParcelable; older versions use the deprecated untyped call.
                val adFilter = requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments?.getParcelable("com.syverix.bazaraki.EXTRA_AD_FILTER", AdFilter::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<AdFilter>("com.syverix.bazaraki.EXTRA_AD_FILTER")
                    }
                )

                // A missing bundle or a missing key both give false. The name stays null when
                // absent.
                val multiselect = arguments?.getBoolean("extra_cars_multiselect_enabled") ?: false
                val name = arguments?.getString("extra_cars_multiselect_name")

                // The cast is unchecked because factory.create always returns a FiltersViewModel
                // whatever class is requested. It holds only because this delegate asks for
                // FiltersViewModel.
                @Suppress("UNCHECKED_CAST")
                return factory.create(adFilter, multiselect, name) as T
            }
        }
    }

    override val viewModel: FiltersViewModel
        get() = viewModelDelegate

    /**
     * The launchers are registered as property initializers so registration happens while the
     * fragment is being constructed, before it is created, as the Activity Result API requires.
     */
    private val categoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    val categoryId = intent.getIntExtra("id", -1)
                    viewModel.processUIEvent(FiltersEvent.CategorySelected(categoryId))
                }
            }
        }

    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    val filter = requireNotNull(
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("filter", AdFilter::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<AdFilter>("filter")
                        }
                    )
                    viewModel.processUIEvent(FiltersEvent.LocationUpdated(filter))
                }
            }
        }

    private val carsMultiselectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // When there is no data or no list, orEmpty still sends CarsSelectionUpdated, with
                // an empty list.
                val bundle = result.data?.let {
                    IntentCompat.getParcelableArrayListExtra(
                        it,
                        "extra_result_selected",
                        SelectedCarCategory::class.java
                    )
                }.orEmpty()

                viewModel.processUIEvent(FiltersEvent.CarsSelectionUpdated(bundle))
            }
        }

    private val locationListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    val key = LocationFilterTable::class.java.name
                    val table = requireNotNull(
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra(key, LocationFilterTable::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<LocationFilterTable>(key)
                        }
                    )
                    viewModel.processUIEvent(FiltersEvent.LocationListUpdated(table))
                }
            }
        }

    @Composable
    override fun ScreenContent() {
        // Only UiState values reach the composable; effects are filtered out here and handled in
        // handleState. Until the first emission, a default UiState() is shown.
        val state = viewModel.provideState().filterIsInstance<FiltersState.UiState>()
            .collectAsStateWithLifecycle(FiltersState.UiState())

        SyverixAppTheme {
            FilterScreen(
                state = state.value,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onEvent = { viewModel.processUIEvent(it) },
            )
        }
    }

    override fun handleState(state: FiltersState) {
        // Every FiltersState branch is listed, so adding a new state or effect makes this when
        // stop compiling until it is handled.
        when (state) {
            is FiltersState.UiState -> {
                // Rendered by ScreenContent
            }

            // The category picker hides the empty category and offers an "all" entry.
            FiltersState.Effect.OpenCategoryPicker -> {
                val intent = SelectCategoryActivity.getStartIntent(
                    aContext = requireContext(),
                    showEmptyCategory = false,
                    showAllCategory = true,
                )
                categoryLauncher.launch(intent)
            }

            is FiltersState.Effect.OpenLocationPicker -> {
                val intent =
                    FilterLocationActivity.getIntent(requireContext(), state.currentFilter)
                locationLauncher.launch(intent)
            }

            is FiltersState.Effect.OpenLocationList -> {
                val intent = LocationFilterActivity.getStartIntent(
                    context = requireContext(),
                    filtersTable = state.locationFilter,
                    category = state.categoryId,
                )
                locationListLauncher.launch(intent)
            }

            is FiltersState.Effect.CloseWithResult -> {
                // The result is set before the back press so it is already attached when the
                // activity closes.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("com.syverix.bazaraki.EXTRA_AD_FILTER", state.filter)
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is FiltersState.Effect.ShowErrorMessage -> {
                // Not handled on this screen
            }

            is FiltersState.Effect.OpenCarsMultiselect -> {
                // -1 means no category and is passed as a null rubricId; for example, category 5
                // gives rubricId 5, and -1 gives null.
                val catId = state.currentFilter.category.takeIf { it != -1 }
                // The multiselect screen receives listing parameters derived from the current
                // filter, together with the cars already chosen, so it can show the existing
                // selection.
                val context = RemoteLiteAdsRepositoryImpl.createMultiselectContextParams(state.currentFilter)
                val selected = state.currentFilter.carsMultiselect
                val intent = CarsMultiselectActivity.createIntent(
                    context = requireContext(),
                    rubricId = catId,
                    listingFilters = context,
                    selected = selected
                )
                carsMultiselectLauncher.launch(intent)
            }
        }
    }

    companion object
}
