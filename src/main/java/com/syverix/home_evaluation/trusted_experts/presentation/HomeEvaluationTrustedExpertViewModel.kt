/*
 * Loads the trusted-experts list as soon as the view model is created and keeps it in a single
 * UiState. Each update reaches the UI through sendStateToUi. After a load it logs one
 * consent-agencies-viewed analytics event tagged with the page supplied through the assisted
 * factory.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.lifecycle.viewModelScope

import com.syverix.home_evaluation.analytics.HomeEvaluationConsentAgenciesViewed
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepository
import com.aldenex.base.BaseViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationTrustedExpertViewModel @AssistedInject constructor(
    private val homeEvaluationTrustedExpertsRepository: HomeEvaluationTrustedExpertsRepository,
    private val eventTracker: EventTracker,
    @Assisted val page: Analytics.Page,
) : BaseViewModel<Unit, HomeEvaluationTrustedExpertsState>() {

    /**
     * Limits the analytics event to once per view model instance, even if the list is reloaded.
     */
    private var screenShown = false
    private var uiState = HomeEvaluationTrustedExpertsState.UiState()

    init {
        loadTrustedExperts()
    }

    fun screenShownEvent() {
        if (screenShown.not()) {
            screenShown = true
            eventTracker.logEvent(
                HomeEvaluationConsentAgenciesViewed(page),
                AnalyticsType.ANALYTICS4
            )
        }
    }

    fun loadTrustedExperts() {
        viewModelScope.launch {
            val experts = homeEvaluationTrustedExpertsRepository.getTrustedExperts()
            // Copying keeps any other UiState fields and swaps in only the new list.
            uiState = uiState.copy(experts = experts)
            sendStateToUi(uiState)

            // Runs after the state is sent, so the viewed event follows a list that has reached
            // the UI.
            screenShownEvent()
        }
    }

    /**
     * Until the first load finishes, this returns a UiState with an empty list.
     */
    override fun getDefaultScreenState(): HomeEvaluationTrustedExpertsState = uiState

    @AssistedFactory
    interface Factory {
        fun create(page: Analytics.Page): HomeEvaluationTrustedExpertViewModel
    }
}
