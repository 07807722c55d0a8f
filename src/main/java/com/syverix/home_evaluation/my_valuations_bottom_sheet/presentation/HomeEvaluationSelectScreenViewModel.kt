/*
 * Keeps a private uiState with a report limit and a valuation count, which it fills once on
 * creation from the settings and report repositories. When a new evaluation is requested, it emits
 * either a limit-reached effect or an effect that opens a new evaluation. A click that arrives
 * before loading finishes is checked against the default limit and count.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.core.extensions.orDefault
import com.aldenex.extensions.launchSafe
import tj.somon.somontj.domain.settings.repository.SettingsRepository

class HomeEvaluationSelectScreenViewModel(
    private val repository: HomeEvaluationReportRepository,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<HomeEvaluationSelectScreenBottomSheetEvent, HomeEvaluationSelectScreenState>() {

    private var uiState = HomeEvaluationSelectScreenState.UiState()

    init {
        viewModelScope.launchSafe {
            // The limit keeps the state's current value when homeValuation or maxReportsCount is
            // null. It is set before the count request, so the count's copy carries it forward.
            uiState =
                uiState.copy(maxValuationsCount = settingsRepository.apiSettings().homeValuation?.maxReportsCount
                    ?: uiState.maxValuationsCount)
            // On failure nothing is sent, but the loaded limit still decides later clicks.
            repository.getValuationsCount().onSuccess { count ->
                uiState = uiState.copy(count = count)
                sendStateToUi(uiState)
            }
        }
    }

    override fun processUIEvent(event: HomeEvaluationSelectScreenBottomSheetEvent) {
        when (event) {
            HomeEvaluationSelectScreenBottomSheetEvent.MyValuationsClicked -> {

            }

            HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked -> {
                // With a limit of 3, a count of 3 shows the limit sheet and a count of 2 opens a
                // new evaluation.
                if (uiState.count.orDefault() >= uiState.maxValuationsCount) {
                    sendStateToUi(
                        HomeEvaluationSelectScreenState.Effect
                            .ShowReachedLimitBottomSheet(uiState.count.orDefault())
                    )
                    return
                }
                sendStateToUi(HomeEvaluationSelectScreenState.Effect.OpenNewEvaluation)
            }
        }
    }

    override fun getDefaultScreenState(): HomeEvaluationSelectScreenState = uiState

    interface Factory {
        fun create(): HomeEvaluationSelectScreenViewModel
    }
}
