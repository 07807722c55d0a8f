/*
 * Shows a bottom sheet for a reached report limit, using a ScreenInfo read from the fragment
 * arguments. The report count goes into a view model that an injected factory builds.
 * ScreenContent renders only UiState values, starting from a default UiState, and sends user
 * events to processEvent. The valuations action navigates through the parent's flow router or just
 * dismisses.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountState.UiState
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.aldenex.DomainModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.Screens
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.ViewModelContainer

class HomeEvaluationReachedMaxReportsCountBottomSheet : Hilt_HomeEvaluationReachedMaxReportsCountBottomSheet() {

    @Inject lateinit var factory: HomeEvaluationReachedMaxReportsCountViewModel.Factory

    /**
     * The parent fragment must be a ViewModelContainer; the cast fails on first use, not on
     * creation, because it is lazy.
     */
    private val flowRouter: FlowRouter by lazy {
        (parentFragment as ViewModelContainer).viewModel.router
    }

    val screenInfo: ScreenInfo by lazy {
        // Tiramisu added the typed getParcelable overload, so older versions use the deprecated
        // untyped one.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }
        // Throws IllegalArgumentException when no ScreenInfo is stored under its class name.
        requireNotNull(info)
    }

    val viewModel: HomeEvaluationReachedMaxReportsCountViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so every request gets the factory's view model built with
                // the stored report count.
                return factory.create(screenInfo.reportsCount) as T
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        val uiState by viewModel.provideState().filterIsInstance<UiState>().collectAsState(initial = UiState())

        HomeEvaluationReachedMaxReportsCount(uiState, ::processEvent)
    }

    fun processEvent(event: HomeEvaluationReachedMaxReportsCountEvent) {
        when (event) {
            HomeEvaluationReachedMaxReportsCountEvent.CloseButtonClicked -> dismiss()
            HomeEvaluationReachedMaxReportsCountEvent.ViewValuationsButtonClicked -> openMyValuations()
        }
    }

    fun openMyValuations() {
        // When opened from the report screen, the sheet only closes; otherwise the home evaluation
        // flow is opened.
        if (!screenInfo.openedFromHomeEvaluationReport) {
            val screenArgs = HomeEvaluationScreenArgs.Report("")
            flowRouter.navigateTo(Screens.HomeEvaluationFlow(screenArgs))

            // Close every bottom sheet left open on top of the new flow
            parentFragmentManager.fragments.filterIsInstance<BaseComposeBottomSheetDialogFragment>().forEach {
                it.dismissAllowingStateLoss()
            }
        } else {
            dismiss()
        }
    }

    @Parcelize
    data class ScreenInfo(
        val reportsCount: Int,
        val openedFromHomeEvaluationReport: Boolean = false
    ) : DomainModel

    companion object {
        fun newInstance(screenInfo: ScreenInfo): HomeEvaluationReachedMaxReportsCountBottomSheet {
            return HomeEvaluationReachedMaxReportsCountBottomSheet().apply {
                arguments = screenInfo.toBundle()
            }
        }
    }
}
