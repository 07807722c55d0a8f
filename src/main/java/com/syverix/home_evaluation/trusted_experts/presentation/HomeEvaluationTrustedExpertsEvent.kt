/*
 * Event reporting whether the experts list is scrolled to its top.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

sealed class HomeEvaluationTrustedExpertsEvent {
    data class ScrollChangedEvent(val isOnTop: Boolean) : HomeEvaluationTrustedExpertsEvent()
}
