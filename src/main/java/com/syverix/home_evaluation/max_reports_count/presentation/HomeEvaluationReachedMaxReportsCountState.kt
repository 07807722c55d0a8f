/*
 * Holds the screen state; UiState carries an optional report count and passes false to BaseState.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationReachedMaxReportsCountState(isSingleAction: Boolean) :
  BaseState(isSingleAction) {

  data class UiState(val count: Int? = null) : HomeEvaluationReachedMaxReportsCountState(false)
}
