/*
 * Hosts a Compose fuel-price map inside a fragment. It hides the bottom navigation on start and
 * sends every exit through the router of the activity-scoped view model. The map's view model
 * comes from an injected component. Actions from the composable are dispatched here: NavigateBack
 * exits the router, TrackAnalytics goes to PostHog, and NavigateToFuelMap does nothing.
 */
package tj.somon.somontj.ui.fuelmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent
import com.syverix.fuelprices.ui.map.FuelMapContent
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.posthog.PostHog
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import javax.inject.Inject

@AndroidEntryPoint
class FuelMapFragment :
    Hilt_FuelMapFragment(),
    OnBackPressedListener {

    override fun onStart() {
        super.onStart()
        // Only the activity's top-level fragments are searched, and the first one implementing
        // OnBottomNavigationProvider is used. If there is no activity or no match, the safe calls
        // skip hiding.
        activity?.supportFragmentManager?.fragments
            ?.firstOrNull { it is OnBottomNavigationProvider }
            ?.let { it as OnBottomNavigationProvider }
            ?.showBottomNavigation(false)
    }

    override fun onBackPressed() {
        // System back and the NavigateBack action share this exit, so both leave the screen the
        // same way.
        activityViewModel.router.exit()
    }

    /**
     * Activity scope lets this fragment use the same router instance as the activity's other
     * fragments.
     */
    private val activityViewModel: CategoriesViewModel by activityViewModels()

    @Inject
    lateinit var uiComponent: FuelPricesUiComponent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SyverixAppTheme {
                    // This reads the injected component, so injection must be complete before the
                    // content composes.
                    val viewModel = uiComponent.fuelMapViewModel
                    FuelMapContent(
                        viewModel = viewModel,
                        onAction = { action: FuelMapAction ->
                            when (action) {
                                is FuelMapAction.NavigateToFuelMap -> { }
                                is FuelMapAction.NavigateBack -> activityViewModel.router.exit()
                                is FuelMapAction.TrackAnalytics -> {
                                    // The event name and params are forwarded unchanged.
                                    PostHog.capture(action.eventName, properties = action.params)
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
