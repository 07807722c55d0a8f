/*
 * Hosts the Compose screen for entering the user's info in the home evaluation flow, backed by a
 * view model built from the navigation args. The view model emits a single stream. UiState values
 * from it drive ScreenContent, and effects reach handleState, which shows or dismisses the success
 * sheet, exits the router or shows a server-error toast. The router is taken from the parent
 * fragment. One lazily created sheet instance is shared by showing, dismissing and state
 * restoration.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow_success.presentation.HomeEvaluationSuccessBottomSheetFragment
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.ui.base.ViewModelContainer
import javax.inject.Inject

@AndroidEntryPoint
class HomeEvaluationUserInfoStateFragment :
    Hilt_HomeEvaluationUserInfoStateFragment<HomeEvaluationUserInfoState, HomeEvaluationUserInfoStateViewModel>() {

    @Inject
    lateinit var factory: HomeEvaluationUserInfoStateViewModel.Factory
    val navArgs: HomeEvaluationUserInfoStateFragmentArgs by navArgs()

    override val viewModel: HomeEvaluationUserInfoStateViewModel by lazyViewModel {
        // The user info and analytics info come from navArgs, so the fragment's arguments bundle
        // must hold "args" before viewModel is first read.
        factory.create(navArgs.args.userInfo, navArgs.args.analyticsInfo)
    }

    /**
     * Resolved on every access by casting the parent fragment, so the parent must implement
     * ViewModelContainer or the cast fails.
     */
    private val router: Router get() = (parentFragment as ViewModelContainer).viewModel.router

    /**
     * Created once and reused, so the DismissBottomSheet effect dismisses the same sheet that was
     * shown. A sheet restored by the child fragment manager is reused. Dismissing the sheet also
     * exits the router.
     */
    val successBottomSheetFragment by lazy {
        (childFragmentManager.fragments.filterIsInstance<HomeEvaluationSuccessBottomSheetFragment>().firstOrNull()
            ?: HomeEvaluationSuccessBottomSheetFragment.newInstance(
                HomeEvaluationSuccessBottomSheetFragment.ScreenInfo(navArgs.args.analyticsInfo)
            )).apply {
            // The sheet's result is sent to the view model as an event instead of being handled
            // here.
            onResultAction = {
                viewModel.processUIEvent(HomeEvaluationUserInfoStateEvent.GotItBottomSheetButtonClicked)
            }
            onDismissAction = {
                router.exit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the sheet without its callbacks.
        // Reading the lazy property here finds that restored instance and attaches onResultAction
        // and onDismissAction again.
        if (savedInstanceState != null &&
            childFragmentManager.fragments.any { it is HomeEvaluationSuccessBottomSheetFragment }
        ) {
            successBottomSheetFragment
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Effects share this stream with UI states, so only UiState is kept for rendering. A
            // default UiState is shown until the first one arrives.
            val state by viewModel.provideState()
                .filterIsInstance<HomeEvaluationUserInfoState.UiState>()
                .collectAsState(initial = HomeEvaluationUserInfoState.UiState())

            HomeEvaluationUserInfoStateScreen(
                state = state,
                onEvent = remember(viewModel) { viewModel::processUIEvent }
            )
        }
    }

    override fun handleState(state: HomeEvaluationUserInfoState) {
        when (state) {
            is HomeEvaluationUserInfoState.UiState -> Unit
            HomeEvaluationUserInfoState.Effect.DismissBottomSheet -> {
                // Goes through the shared lazy instance, so it dismisses the sheet that was shown
                // or restored.
                successBottomSheetFragment.dismiss()
            }

            HomeEvaluationUserInfoState.Effect.Back -> router.exit()
            HomeEvaluationUserInfoState.Effect.ShowCommonServerError -> {
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }

            HomeEvaluationUserInfoState.Effect.ShowHomeEvaluationFlowSuccess -> {
                showHomeEvaluationFlowSuccess()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The router is exited after the base back handling has run.
        router.exit()
    }

    fun showHomeEvaluationFlowSuccess() {
        // The keyboard is hidden first so it does not stay over the sheet.
        hideKeyboard()
        successBottomSheetFragment.show(childFragmentManager)
    }
}
