/*
 * Hosts a Compose screen for one home-evaluation question. The view model is built from the postal
 * code, question and analytics info in the navigation arguments. Its state stream is filtered to
 * UI states for rendering, and screen events go back through processUIEvent. handleState shows a
 * short toast for a common server error, and back presses also exit through a router held by an
 * activity-scoped view model.
 */
package com.syverix.home_evaluation.question_state.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

@AndroidEntryPoint
internal class HomeEvaluationQuestionStateFragment : Hilt_HomeEvaluationQuestionStateFragment<HomeEvaluationQuestionState, HomeEvaluationQuestionStateViewModel>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val routerViewModel by activityViewModels<CategoriesViewModel>()

    @Inject lateinit var factory: HomeEvaluationQuestionStateViewModel.Factory

    // Navigation arguments of this screen.
    val navArgs: HomeEvaluationQuestionStateFragmentArgs by navArgs()

    /**
     * factory is a lateinit filled by injection, so this view model must not be read before
     * injection has run.
     */
    override val viewModel by lazyViewModel {
        factory.create(navArgs.args.postalCode, navArgs.args.question, navArgs.args.analyticsInfo)
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Only UiState values reach the screen, so effects are dropped here. An empty default
            // UiState is shown until the first one arrives.
            val state by viewModel.provideState().filterIsInstance<HomeEvaluationQuestionState.UiState>().collectAsState(HomeEvaluationQuestionState.UiState())
            HomeEvaluationQuestionStateScreen(state = state, onEvent = viewModel::processUIEvent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class's own back handling.
        routerViewModel.router.exit()
    }

    override fun handleState(state: HomeEvaluationQuestionState) {
        // UiState needs no action here because ScreenContent renders it.
        when (state) {
            is HomeEvaluationQuestionState.UiState -> {}
            HomeEvaluationQuestionState.Effect.ShowCommonServerError -> {
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
