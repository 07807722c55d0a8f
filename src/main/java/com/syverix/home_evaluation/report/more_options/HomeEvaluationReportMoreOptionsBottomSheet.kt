/*
 * Shows the home evaluation more-options screen in a bottom sheet fragment and hands its events to
 * callbacks that a host assigns after creation. The consent read from the arguments sets the first
 * UI state, and once a consentFlow is set, its latest ConsentUiState takes over. processEvent
 * routes each event: delete and new evaluation run their callback and then dismiss the sheet, the
 * consent toggles pass true or false to onConsentCheckChanged, and the experts click only runs its
 * callback. Each callback is a nullable field, so an unset one does nothing, though the sheet
 * still dismisses where that step applies.
 */
package com.syverix.home_evaluation.report.more_options

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.aldenex.DomainModel
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

class HomeEvaluationReportMoreOptionsBottomSheet : BaseComposeBottomSheetDialogFragment() {
    companion object {
        /**
         * Only ScreenInfo goes into the arguments, so the callbacks and the flow must be set on
         * the returned instance.
         */
        fun newInstance(screenInfo: ScreenInfo) = HomeEvaluationReportMoreOptionsBottomSheet().apply {
            arguments = screenInfo.toBundle()
        }
    }

    @Parcelize
    data class ScreenInfo(
        val consent: HomeEvaluationConsentType
    ) : DomainModel

    // ScreenInfo is stored in the arguments under its class name
    val consent by lazy {
        val screenInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, the typed getParcelable overload is used, and older versions fall
            // back to the deprecated generic one.
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }
        // Throws if the arguments are missing or hold no ScreenInfo, which happens on first access
        // from ScreenContent.
        requireNotNull(screenInfo).consent
    }

    var onDeleteAction: (() -> Unit)? = null
    var onOpenNewHomeEvaluationAction: (() -> Unit)? = null
    var consentFlow: Flow<ConsentUiState>? = null
    var onConsentCheckChanged: ((Boolean) -> Unit)? = null
    var onTrustedExpertsClickedAction: (() -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        val defaultUiState = ConsentUiState(
            consent = consent,
            isUpdating = false
        )
        // With no flow, or until the flow emits, the sheet shows the consent from the arguments
        // and no update in progress.
        val uiState = consentFlow?.collectAsState(defaultUiState)?.value ?: defaultUiState
        SyverixAppTheme {
            HomeEvaluationReportMoreOptionsBottomSheetScreen(
                type = uiState.consent,
                isUpdatingConsentInProgress = uiState.isUpdating,
                onEvent = ::processEvent
            )
        }
    }

    fun processEvent(event: HomeEvaluationReportMoreOptionsBottomSheetEvent) {
        when (event) {
            HomeEvaluationReportMoreOptionsBottomSheetEvent.NewEvaluationClickedMoreOptions -> openNewHomeEvaluation()
            HomeEvaluationReportMoreOptionsBottomSheetEvent.DeleteClicked -> {
                onDeleteAction?.invoke()
                dismiss()
            }

            HomeEvaluationReportMoreOptionsBottomSheetEvent.ConsentGiven -> consentGiven()
            HomeEvaluationReportMoreOptionsBottomSheetEvent.ConsentRevoked -> consentRevoked()
            HomeEvaluationReportMoreOptionsBottomSheetEvent.TrustedExpertsClicked -> onTrustedExpertsClickedAction?.invoke()
        }
    }

    fun consentGiven() {
        onConsentCheckChanged?.invoke(true)
    }

    fun consentRevoked() {
        onConsentCheckChanged?.invoke(false)
    }

    private fun openNewHomeEvaluation() {
        // Reads the callback into a local before calling it, then dismisses even when the callback
        // was null.
        val action = onOpenNewHomeEvaluationAction
        action?.invoke()
        dismiss()
    }
}
