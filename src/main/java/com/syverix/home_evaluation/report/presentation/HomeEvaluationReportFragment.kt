/*
 * Hosts the home evaluation report screen: Compose content draws the UiState values the view model
 * emits, while handleState turns Effect values into navigation, bottom sheets or an error dialog.
 * The view model comes from an injected factory, keyed by the report uuid from the navigation
 * arguments. The more-options sheet gets callbacks that send user actions back to the view model
 * as events. It also gets a consent flow built from the same state stream, so it follows consent
 * changes while it is open.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.syverix.home_evaluation.error_dialog.presentation.HomeEvaluationErrorDialogFragment
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.home_evaluation.report.level_descriptions.HomeEvaluationLevelDescriptionBottomSheet
import com.syverix.home_evaluation.report.more_options.ConsentUiState
import com.syverix.home_evaluation.report.more_options.HomeEvaluationReportMoreOptionsBottomSheet
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportEvent.ConsentGiven
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportEvent.ConsentRevoked
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportEvent.DeleteClicked
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportEvent.NewEvaluationClicked
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportEvent.TrustedExpertsClicked
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportState.Effect
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportState.UiState
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import tj.somon.somontj.Screens
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.base.ViewModelContainer

@AndroidEntryPoint
class HomeEvaluationReportFragment :
    Hilt_HomeEvaluationReportFragment<HomeEvaluationReportState, HomeEvaluationReportViewModel>() {

    @Inject
    lateinit var factory: HomeEvaluationReportViewModel.Factory

    /**
     * The anonymous factory ignores modelClass and casts whatever factory.create returns to T. It
     * reads navArgs when viewModels first builds the instance, so the uuid argument must already
     * be in the fragment's arguments by then.
     */
    override val viewModel: HomeEvaluationReportViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(navArgs.args.uuid) as T
            }
        }
    }

    val navArgs: HomeEvaluationReportFragmentArgs by navArgs()

    /**
     * UiState values are drawn by ScreenContent, so they are ignored here; each Effect branch
     * opens one screen, sheet or dialog.
     */
    override fun handleState(state: HomeEvaluationReportState) {
        when (state) {
            Effect.PostAnAdd -> {
                postAnAd()
            }

            is Effect.ShowMoreOptionsDialog -> {
                showMoreOptionsDialog(state.consent)
            }

            Effect.ShowEvaluationDescriptionBottomSheet -> {
                showEvaluationDescriptionBottomSheet()
            }

            is Effect.ShowNetworkError -> {
                showNetworkError(state.tryAgainAction)
            }

            is UiState -> Unit

            is Effect.ReachedMaxReportsCount -> showReachedMaxReportsCountBottomSheet(state.reportsCount)

            is Effect.ShowTrustedExperts -> showTrustedExpertsBottomSheet(state.page)
        }
    }

    fun showTrustedExpertsBottomSheet(page: Analytics.Page) {
        val bottomSheet = HomeEvaluationTrustedExpertBottomSheet.newInstance(page)
        bottomSheet.show(parentFragmentManager)
    }

    private fun showReachedMaxReportsCountBottomSheet(reportsCount: Int) {
        // The reports count from the effect is passed on together with a fixed true second
        // argument.
        HomeEvaluationReachedMaxReportsCountBottomSheet
            .newInstance(HomeEvaluationReachedMaxReportsCountBottomSheet.ScreenInfo(reportsCount, true))
            .show(parentFragmentManager)
    }

    /**
     * Navigation uses the parent fragment's router; the cast throws if there is no parent or it is
     * not a ViewModelContainer.
     */
    fun postAnAd() {
        (parentFragment as ViewModelContainer).viewModel.router.navigateTo(Screens.NewAd)
    }

    fun showMoreOptionsDialog(consent: HomeEvaluationConsentType) {
        HomeEvaluationReportMoreOptionsBottomSheet.newInstance(HomeEvaluationReportMoreOptionsBottomSheet.ScreenInfo(consent)).also { dialog ->
            dialog.onDeleteAction = {
                viewModel.processUIEvent(DeleteClicked)
            }
            dialog.onOpenNewHomeEvaluationAction = {
                viewModel.processUIEvent(NewEvaluationClicked)
            }
            // Checking the box sends ConsentGiven tagged with the MORE_OPTIONS surface; unchecking
            // sends ConsentRevoked, which carries no surface.
            dialog.onConsentCheckChanged = { isChecked ->
                if (isChecked) {
                    viewModel.processUIEvent(ConsentGiven(HomeEvaluationConsentSurface.MORE_OPTIONS))
                } else {
                    viewModel.processUIEvent(ConsentRevoked)
                }
            }
            // Effects are dropped, and each UiState is reduced to its consent and updating flag.
            // distinctUntilChanged stops the sheet from re-receiving the same pair when other
            // UiState fields change.
            dialog.consentFlow = viewModel.provideState()
                .filterIsInstance<UiState>()
                .map {
                    ConsentUiState(
                        consent = it.consent,
                        isUpdating = it.isConsentUpdating,
                    )
                }
                .distinctUntilChanged()
            dialog.onTrustedExpertsClickedAction = {
                viewModel.processUIEvent(TrustedExpertsClicked(HomeEvaluationConsentSurface.MORE_OPTIONS))
            }
        }.show(parentFragmentManager)
    }

    fun showEvaluationDescriptionBottomSheet() {
        HomeEvaluationLevelDescriptionBottomSheet.newInstance().show(parentFragmentManager)
    }

    fun showNetworkError(tryAgainAction: () -> Unit) {
        // The dialog goes on childFragmentManager with no tag, unlike the sheets, which use
        // parentFragmentManager. Its retry click runs the action carried by the effect.
        HomeEvaluationErrorDialogFragment.newInstance().apply {
            onClickListener = tryAgainAction
        }.show(childFragmentManager, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The base handling runs first, then the press is forwarded to the host activity; activity
        // is null when the fragment is detached, and then the call is skipped.
        super.onBackPressed()
        activity?.onBackPressed()
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Until the first UiState arrives, the screen renders a default UiState(). Filtering
            // keeps Effect values out of composition, so they reach only handleState.
            val state by viewModel.provideState()
                .filterIsInstance<UiState>()
                .collectAsState(initial = UiState())
            // Every screen action goes straight to processUIEvent without being changed here.
            HomeEvaluationReportScreen(
                state = state,
                onAction = viewModel::processUIEvent,
            )
        }
    }

}
