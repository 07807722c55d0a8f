/*
 * Defines every action the home evaluation feature-state screen can receive. Each subclass carries
 * only the values its action needs, and because the class is sealed, a `when` over it can cover
 * every case without an else branch.
 */
package com.syverix.home_evaluation.feature_state.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable

sealed class HomeEvaluationFeatureStateEvent {
    data class SuccessfulLogin(val leadUuid: String) : HomeEvaluationFeatureStateEvent()
    data class FeatureClicked(val feature: HomeEvaluationFeature) : HomeEvaluationFeatureStateEvent()
    data class ChoiceFeatureChanged(val filter: FastFilter) : HomeEvaluationFeatureStateEvent()
    data class InputFeatureChanged(val input: String, val id: Long) : HomeEvaluationFeatureStateEvent()
    /**
     * These actions carry no data, so each is a single shared instance.
     */
    data object BackButtonClicked : HomeEvaluationFeatureStateEvent()
    data object TrustedExpertsClicked : HomeEvaluationFeatureStateEvent()
    data object NextButtonClicked : HomeEvaluationFeatureStateEvent()
    /**
     * The id is nullable, so a location can be reported by its name alone.
     */
    data class LocationClicked(val locationId: Long?, val locationName: String) : HomeEvaluationFeatureStateEvent()

    data class LocationFilterChanged(val table: LocationFilterTable) : HomeEvaluationFeatureStateEvent()
}
