/*
 * Defines the states a home evaluation feature screen can emit: a single UiState that passes
 * isSingleAction as false, and one-shot effects grouped under Effect that keep the default of
 * true.
 */
package com.syverix.home_evaluation.feature_state.presentation

import com.aldenex.base.BaseState

//region UI Elements
sealed class HomeEvaluationFeatureState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    /**
     * Holds the screen's full data, and its defaults give an empty, non-loading state with zero
     * steps and no location (locationId null).
     */
    data class UiState(
        val isLoading: Boolean = false,
        val leadUuid: String = "",
        val locationId: Long? = null,
        val locationName: String = "",
        val title: String = "",
        val features: List<HomeEvaluationFeature> = listOf(),
        val isNextButtonEnabled: Boolean = false,
        val step: Int = 0,
        val stepsCount: Int = 0,
    ) : HomeEvaluationFeatureState(isSingleAction = false)
//endregion

    object Effect {
//region Single Actions
        data class ShowChoicesScreen(val feature: HomeEvaluationFeature): HomeEvaluationFeatureState()

        /**
         * locationId is nullable here, matching the nullable field in UiState.
         */
        data class ShowLocationScreen(
            val locationId: Long?,
            val locationName: String
        ): HomeEvaluationFeatureState()

        data class ShowInputScreen(val feature: HomeEvaluationFeature): HomeEvaluationFeatureState()

        data object ShowCommonServerError: HomeEvaluationFeatureState()

        data object ShowTrustedExpertsBottomSheet : HomeEvaluationFeatureState()

        /**
         * Like SignIn below, which sits outside this region, it still uses the default
         * isSingleAction of true.
         */
        data class ShowReport(val uuid: String) : HomeEvaluationFeatureState()

//endregion
        data class SignIn(val homeEvaluationUuid: String): HomeEvaluationFeatureState()
    }
}
