/*
 * Shows the listing map screen in Compose and passes the map's effects back to the host through
 * callback properties. The view model comes from an injected factory that is given the parent
 * fragment manager. Rendering reads only the UiState values from the view model's state flow.
 * Effect states reach handleState, which forwards each one to the matching callback. The host
 * pushes ad updates in through showMapData, which sends them to the view model as an event.
 */
package tj.somon.somontj.ui.listing.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.LatLngBounds
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.presentation.newbuilding.map.components.ViewTypeButton
import com.aldenex.Dimens
import com.aldenex.base.BaseComposeFragment
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.map.components.ListingMapboxScreen

@AndroidEntryPoint
class ListingMapboxFragment : Hilt_ListingMapboxFragment<ListingMapboxState, ListingMapboxViewModel>() {

    /**
     * These callbacks start as no-ops, so any effect that arrives before the host assigns them is
     * dropped.
     */
    var onCameraIdleCallback: (latLngBoundsOnCamera: LatLngBounds) -> Unit = {}
    var onItemClickAction: (hit: LiteAd) -> Unit = {}
    var onFavoriteClickAction: (ad: LiteAd, isChecked: Boolean) -> Unit = { _, _ -> }

    companion object {
        fun newInstance(): ListingMapboxFragment = ListingMapboxFragment()
    }

    @Inject
    lateinit var factory: ListingMapboxViewModel.Factory

    /**
     * The factory ignores modelClass and casts its result to T, so it is only correct for
     * ListingMapboxViewModel.
     */
    override val viewModel: ListingMapboxViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(parentFragmentManager) as T
            }
        }
    }

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Clearing the store here, before the lazy viewModel is first read, makes the delegate build a
     * new view model instead of reusing a retained one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clear any view models retained in this fragment's store
        viewModelStore.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // filterIsInstance stops Effect states from reaching the screen, and an empty UiState
            // is shown until the first emission.
            val state by viewModel.provideState()
                .filterIsInstance<ListingMapboxState.UiState>()
                .collectAsStateWithLifecycle(initialValue = ListingMapboxState.UiState())


            SyverixAppTheme {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    ListingMapboxScreen(
                        state,
                        languageProvider.language,
                        viewModel::processUIEvent
                    )
                    // The button is declared after the map inside the Box, so it is drawn on top
                    // of it, anchored at the bottom centre.
                    ViewTypeButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = Dimens.size6x),
                        onClick = {
                            viewModel.processUIEvent(ListingMapboxEvent.OnSwitchViewClick)
                        })
                }

            }

        }
    }

    /**
     * Ad changes from the host become an UpdateAds event and are applied by the view model.
     */
    fun showMapData(aItems: AdChanges) {
        viewModel.processUIEvent(
            ListingMapboxEvent.UpdateAds(aItems)
        )
    }

    /**
     * UiState needs no handling here because the Compose content already renders it.
     */
    override fun handleState(state: ListingMapboxState) {
        when (state) {
            is ListingMapboxState.UiState -> {}
            is ListingMapboxState.Effect.OnCameraIdle -> {
                onCameraIdleCallback(state.bound)
            }
            is ListingMapboxState.Effect.OnFavoriteClickAction -> onFavoriteClickAction(state.ad, state.isChecked)
            is ListingMapboxState.Effect.OnItemClickAction -> {
                onItemClickAction(state.ad)
            }
        }
    }
}
