/*
 * Supplies the sheet with its state. The report count arrives at creation through a Dagger
 * assisted factory, is wrapped once in UiState, and is returned as the default screen state.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import com.aldenex.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class HomeEvaluationReachedMaxReportsCountViewModel @AssistedInject constructor(
  @Assisted private val reportsCount: Int,
) : BaseViewModel<HomeEvaluationReachedMaxReportsCountEvent, HomeEvaluationReachedMaxReportsCountState>() {

  /**
   * The count is always set here, so the count line in the view shows whenever this view model
   * supplies the state.
   */
  private var uiState: HomeEvaluationReachedMaxReportsCountState.UiState =
    HomeEvaluationReachedMaxReportsCountState.UiState(reportsCount)

  override fun getDefaultScreenState(): HomeEvaluationReachedMaxReportsCountState = uiState

  /**
   * Callers use create because reportsCount is a runtime value the dependency graph cannot
   * provide.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      reportsCount: Int
    ): HomeEvaluationReachedMaxReportsCountViewModel
  }
}
