/*
 * Runs the VIN step of ad posting as a fragment whose only view is a full-screen progress
 * indicator driven by the view model's loading flag. It builds its view model from the step info
 * in its arguments. It turns effects from the same state stream into a banned dialog, a long
 * toast, or a hand-off to the navigator. The navigator is wired in onCreate so that its result or
 * cancel callback comes back into the view model as an event. The view model is told when the view
 * exists from onViewCreated.
 */
package com.syverix.postad.internal.flows.vin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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

internal class VinFlowFragment: Hilt_VinFlowFragment<VinFlowState, VinFlowViewModel>() {

    @Inject
    lateinit var factory: VinFlowViewModel.Factory

    @Inject
    lateinit var flowNavigator: VinFlowNavigator

    /**
     * The view model is built lazily on first access through this factory, so the injected factory
     * must already be set by then.
     */
    override val viewModel: VinFlowViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM: ViewModel> create(modelClass: Class<VM>): VM {
                // Read the step info from the fragment arguments, using the typed API where available
                val stepInfo: PostAdNextStepInfo? = if (Build.VERSION.SDK_INT >= 33) {
                    // The key is the fully qualified class name of PostAdNextStepInfo, so whoever
                    // opens this fragment must store the step info under that same key.
                    arguments?.getParcelable(PostAdNextStepInfo::class.java.name, PostAdNextStepInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<PostAdNextStepInfo>(PostAdNextStepInfo::class.java.name)
                }
                // stepInfo is null when arguments or the entry are missing, and then this throws.
                return factory.create(requireNotNull(stepInfo)) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks only forward to processUIEvent, so the view model decides what follows a
        // result or a cancel, not the fragment.
        flowNavigator.init(
            fragment = this,
            onResult = {
                viewModel.processUIEvent(VinFlowEvent.SuccessResult(it))
            },
            onCancel = {
                viewModel.processUIEvent(VinFlowEvent.CancelResult)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // The filter drops effects from the same stream, and until the first UiState
                    // arrives the default UiState() supplies isLoading; collection also pauses
                    // while the lifecycle is below STARTED.
                    FullScreenCircularProgressBar(
                        show = viewModel.provideState()
                            .filterIsInstance<VinFlowState.UiState>()
                            .collectAsStateWithLifecycle(VinFlowState.UiState())
                            .value.isLoading
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view sends OnViewCreated again.
        viewModel.processUIEvent(VinFlowEvent.OnViewCreated)
    }

    override fun handleState(state: VinFlowState) {
        // UiState needs no handling here because the Compose content reads the loading flag
        // directly.
        when(state) {
            is VinFlowState.Effect.ShowBannedDialog -> {
                showBannedDialogAndFinish(state.message)
            }
            is VinFlowState.Effect.ShowError -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            }
            is VinFlowState.Effect.StartFlow -> startFlow(state.args)
            is VinFlowState.UiState -> {}
        }
    }

    fun startFlow(args: VinFlowArgs) {
        flowNavigator.startVinFlow(args)
    }

    override fun handleNavigation(navCommand: NavigationCommand) {
        when (navCommand) {
            is NavigationCommand.Back -> {
                // With no earlier destination on the back stack, going back would leave nothing to
                // show, so the whole activity is finished instead.
                if (findNavController().previousBackStackEntry == null) {
                    activity?.finish()
                } else {
                    super.handleNavigation(navCommand)
                }
            }
            else -> super.handleNavigation(navCommand)
        }
    }
}
