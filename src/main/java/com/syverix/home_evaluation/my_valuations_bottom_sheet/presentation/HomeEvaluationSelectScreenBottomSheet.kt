/*
 * Shows a bottom sheet where the user either starts a new home evaluation or opens their
 * valuations, with the postal code and ad category passed in through fragment arguments. Clicks
 * from the Compose screen arrive in processEvent: a valuations click navigates right away, while a
 * new-evaluation click goes to the view model. Effects from the view model are collected in
 * onCreate and routed by handleState, which either shows the reached-limit sheet or navigates to
 * the evaluation flow. Navigation uses the parent fragment's router, so this sheet must be hosted
 * inside a ViewModelContainer fragment.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenState.Effect
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenState.Effect.ShowReachedLimitBottomSheet
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenState.UiState
import com.aldenex.DomainModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer

class HomeEvaluationSelectScreenBottomSheet : Hilt_HomeEvaluationSelectScreenBottomSheet() {

    /**
     * Carried across recreation in the arguments bundle; adCategory is passed on only as analytics
     * data when a new evaluation starts.
     */
    @Parcelize
    data class ScreenInfo(
        val postalCode: String,
        val adCategory: Int
    ) : DomainModel, Parcelable

    companion object {

        fun newInstance(screenInfo: ScreenInfo): HomeEvaluationSelectScreenBottomSheet =
            HomeEvaluationSelectScreenBottomSheet().apply {
                // screenInfo later reads the parcelable under the ScreenInfo class name key, so
                // the bundle built here must store it under that key or the first read of
                // screenInfo throws.
                arguments = screenInfo.toBundle()
            }

    }

    @Inject
    lateinit var factory: HomeEvaluationSelectScreenViewModel.Factory

    /**
     * Resolved lazily on first navigation; if the parent fragment is not a ViewModelContainer, the
     * cast throws at that point rather than at creation.
     */
    private val flowRouter: FlowRouter by lazy {
        (parentFragment as ViewModelContainer).viewModel.router
    }

    val screenInfo: ScreenInfo by lazy {
        // The typed getParcelable overload is only available from API 33
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }
        // Throws IllegalArgumentException when the sheet was created without arguments, for
        // example not through newInstance.
        requireNotNull(parcelable)
    }

    /**
     * Scoped to this sheet, so the view model lives as long as this fragment and survives
     * configuration changes with it.
     */
    val viewModel: HomeEvaluationSelectScreenViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // modelClass is ignored; the injected factory always builds the one view model
                    // type and the cast relies on that.
                    return factory.create() as VM
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val effects = viewModel.provideEffect()
        lifecycleScope.launch {
            // Effects are collected only while the sheet is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { state -> handleState(state) }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Effects on this stream are dropped by the filter; until the first UiState arrives, the
        // screen renders a default UiState.
        val state by viewModel
            .provideState()
            .filterIsInstance<HomeEvaluationSelectScreenState.UiState>()
            .collectAsState(HomeEvaluationSelectScreenState.UiState())

        HomeEvaluationSelectScreenBottomSheetScreen(
            state = state,
            onEvent = ::processEvent
        )
    }

    fun processEvent(event: HomeEvaluationSelectScreenBottomSheetEvent) {
        when (event) {
            // The outcome returns through the effect stream and is handled in handleState.
            NewEvaluationClicked -> viewModel.processUIEvent(event)
            MyValuationsClicked -> openMyValuations()
        }
    }

    fun handleState(state: HomeEvaluationSelectScreenState) {
        when (state) {
            is ShowReachedLimitBottomSheet -> showReachedMaxReportsCountBottomSheet(state.reportsCount)
            Effect.OpenNewEvaluation -> openNewHomeEvaluation()
            is UiState -> Unit
        }
    }

    fun showReachedMaxReportsCountBottomSheet(reportsCount: Int) {
        HomeEvaluationReachedMaxReportsCountBottomSheet
            .newInstance(
                screenInfo = HomeEvaluationReachedMaxReportsCountBottomSheet.ScreenInfo(reportsCount)
            )
            .show(parentFragmentManager)
    }

    fun openNewHomeEvaluation() {
        flowRouter.navigateTo(
            Screens.HomeEvaluationFlow(
                args = HomeEvaluationScreenArgs.Question(
                    postalCode = screenInfo.postalCode,
                    question = null,
                    analyticsInfo = HomeEvaluationAnalyticsInfo(adCategory = screenInfo.adCategory)
                )
            )
        )
        // Closes this sheet only after the navigation request has been sent.
        dismiss()
    }

    private fun openMyValuations() {
        flowRouter.navigateTo(
            Screens.HomeEvaluationFlow(
                args = HomeEvaluationScreenArgs.Report(uuid = "")
            )
        )
        dismiss()
    }

}
