/*
 * A fragment that runs a location step: it builds its view model from a PostAdNextStepInfo
 * argument, draws only a full-screen progress indicator, and acts on effects the view model emits.
 * Once the view exists it sends OnViewCreated. A StartFlow effect goes to locationFlowNavigator,
 * whose result and cancel callbacks, set up in onCreate, come back to the view model as events.
 * The flowLaunched flag is written to and read from saved instance state. A Back command finishes
 * the activity when nothing sits below this fragment in the back stack.
 */
package com.syverix.postad.internal.flows.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.aldenex.base.NavigationCommand
import com.aldenex.compose.FullScreenCircularProgressBar
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance
import javax.inject.Inject

internal class LocationFlowFragment :
    Hilt_LocationFlowFragment<LocationFlowState, LocationFlowViewModel>() {

    @Inject
    lateinit var factory: LocationFlowViewModel.Factory

    @Inject
    lateinit var locationFlowNavigator: LocationFlowNavigator

    /**
     * The factory reads the argument stored under the full class name of PostAdNextStepInfo and
     * passes it to the injected factory. It runs only when the view model is first created for
     * this fragment.
     */
    override val viewModel: LocationFlowViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Typed getParcelable is only available from API 33
                val nextStepInfo: PostAdNextStepInfo? = if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                }
                // The cast is unchecked; it holds because this provider only ever builds the
                // LocationFlowViewModel. A missing argument throws here.
                return factory.create(requireNotNull(nextStepInfo)) as VM
            }
        }
    }

    private val flowArgs: LocationFlowArgs
            by lazy { arguments?.getParcelable(LOCATION_FLOW_ARGS) ?: LocationFlowArgs() }

    private var flowLaunched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved bundle, as on a first launch, the flag starts as false. Otherwise it takes
        // the value stored by onSaveInstanceState.
        flowLaunched = savedInstanceState?.getBoolean(STATE_FLOW_LAUNCHED) ?: false

        // Each navigator result or cancel becomes a view model event, so the view model decides
        // what happens next instead of the fragment.
        locationFlowNavigator.init(
            this,
            onResult = { result ->
                viewModel.processUIEvent(LocationFlowEvent.SuccessResult(result))
            },
            onCancel = {
                viewModel.processUIEvent(LocationFlowEvent.CancelResult)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Only UiState values reach the composable, and effects are dropped from this
                // stream. A default UiState is shown until the first emission arrives.
                val uiState by viewModel
                    .provideState()
                    .filterIsInstance<LocationFlowState.UiState>()
                    .collectAsStateWithLifecycle(LocationFlowState.UiState())

                SyverixAppTheme {
                    FullScreenCircularProgressBar(uiState.isLoading)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent once the view is created. This is what starts the flow logic in the view model.
        viewModel.processUIEvent(LocationFlowEvent.OnViewCreated)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FLOW_LAUNCHED, flowLaunched)
    }

    override fun handleState(state: LocationFlowState) {
        // Effects trigger one-off actions here. UiState is already rendered by the Compose
        // content, so its branch does nothing.
        when (state) {
            is LocationFlowState.Effect.ShowBannedDialog -> {
                showBannedDialogAndFinish(state.message)
            }

            is LocationFlowState.Effect.StartFlow -> {
                locationFlowNavigator.startLocationFlow(state.args)
            }

            is LocationFlowState.Effect.ShowError -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }

            is LocationFlowState.UiState -> {
                // Do nothing
            }
        }
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        if (navCommand is NavigationCommand.Back) {
            // A null previous entry means this fragment is the first destination, so a normal back
            // would leave nothing to show. The host activity is finished instead.
            if (findNavController().previousBackStackEntry == null) {
                activity?.finish()
            } else {
                super.handleNavigation(navCommand)
            }
        } else {
            super.handleNavigation(navCommand)
        }
    }

    companion object {

        /**
         * These are bundle keys: the first for the saved launch flag, the second for the optional
         * flow arguments that default to LocationFlowArgs().
         */
        private const val STATE_FLOW_LAUNCHED = "state_flow_launched"
        private const val LOCATION_FLOW_ARGS = "location_flow_args"
    }
}
