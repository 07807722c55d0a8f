/*
 * Runs one step of a home evaluation questionnaire. It builds a screen state from the given
 * question, updates it as the user picks a location and answers features, and submits the answers.
 * Each event handler replaces the single `uiState` with a changed copy, recomputes whether Next is
 * enabled, and then pushes the result through `sendStateToUi`. One-shot effects, such as opening a
 * sub-screen, the report, sign-in or an error, go out through the same call. After a successful
 * submit, the response decides whether to open the user-info step, show the report, or ask the
 * user to sign in.
 */
package com.syverix.home_evaluation.feature_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationFeaturesNextButtonClick
import com.syverix.home_evaluation.data.model.FeatureSelection
import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationState
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationFeatureStateViewModel @AssistedInject constructor(
    @Assisted private val feature: HomeEvaluationQuestion,
    @Assisted val analyticsInfo: HomeEvaluationAnalyticsInfo,
    private val repository: HomeEvaluationRepository,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
) : BaseViewModel<HomeEvaluationFeatureStateEvent, HomeEvaluationFeatureState>() {
    @AssistedFactory
    interface Factory {
        fun create(
            feature: HomeEvaluationQuestion,
            analyticsInfo: HomeEvaluationAnalyticsInfo,
        ): HomeEvaluationFeatureStateViewModel
    }

    /**
     * The only mutable screen state. Handlers must assign the new copy here before sending it,
     * because `getDefaultScreenState` and later handlers read this field.
     */
    private var uiState = mapFeature(feature)

    override fun getDefaultScreenState(): HomeEvaluationFeatureState = uiState

    override fun processUIEvent(event: HomeEvaluationFeatureStateEvent) {
        when (event) {
            HomeEvaluationFeatureStateEvent.BackButtonClicked -> backButtonClicked()
            is HomeEvaluationFeatureStateEvent.LocationClicked -> locationClicked(
                locationId = event.locationId,
                locationName = event.locationName,
            )

            HomeEvaluationFeatureStateEvent.NextButtonClicked -> nextButtonClicked()
            HomeEvaluationFeatureStateEvent.TrustedExpertsClicked -> trustedExpertsClicked()

            is HomeEvaluationFeatureStateEvent.FeatureClicked -> featureClicked(event.feature)
            is HomeEvaluationFeatureStateEvent.LocationFilterChanged -> locationChanged(event.table)

            is HomeEvaluationFeatureStateEvent.ChoiceFeatureChanged -> choiceFeatureChanged(event.filter)
            is HomeEvaluationFeatureStateEvent.InputFeatureChanged ->
                inputFeatureChanged(
                    input = event.input,
                    id = event.id,
                )

            is HomeEvaluationFeatureStateEvent.SuccessfulLogin -> openHomeEvaluationReportAfterLogin(event)
        }
    }

    /**
     * Reached after the sign-in requested by `homeEvaluationFormCompleted` succeeds. It opens the
     * report for the lead uuid carried back in the event.
     */
    private fun openHomeEvaluationReportAfterLogin(event: HomeEvaluationFeatureStateEvent.SuccessfulLogin) {
        openHomeEvaluationReport(leadUuid = event.leadUuid)
    }

    private fun openHomeEvaluationReport(leadUuid: String) {
        HomeEvaluationFeatureState.Effect.ShowReport(
            uuid = leadUuid,
        ).also(::sendStateToUi)
    }

    private fun inputFeatureChanged(
        input: String, id: Long,
    ) {
        // Input features have no separate display text, so the typed string is stored as both key
        // and value and is submitted as the key.
        uiState = uiState.copy(
            features = uiState.features.map { feature ->
                if (feature.id == id) {
                    feature.copy(
                        selectedKey = input,
                        selectedValue = input,
                    )
                } else feature
            }
        )
        calculateNextButtonState()
        uiState.also(::sendStateToUi)
    }

    private fun choiceFeatureChanged(filter: FastFilter) {
        val features = uiState.features.map {
            // Features are matched by comparing their numeric id as a string with the filter slug,
            // so id 12 matches slug "12". A null first value becomes "", which counts as
            // unanswered.
            if (it.id.toString() == filter.slug) {
                it.copy(
                    selectedKey = filter.firstValue ?: "",
                    selectedValue = filter.firstVerboseValue ?: "",
                )
            } else it
        }
        uiState = uiState.copy(features = features)
        calculateNextButtonState()
        sendStateToUi(uiState)
    }

    /**
     * Next is enabled only when a location is set and every feature either has a non-empty key or
     * is optional. For example, with no location it stays false whatever is answered. Handlers
     * call this before sending, so the flag matches the new selections.
     */
    private fun calculateNextButtonState() {
        uiState = uiState.copy(
            isNextButtonEnabled = if (uiState.locationId != null) {
                uiState.features.all { it.selectedKey.isNotEmpty() || !it.required }
            } else {
                false
            },
        )
    }

    private fun locationChanged(table: LocationFilterTable) {
        // Only the first selected location is used. An empty selection returns early, leaving the
        // state unchanged and sending nothing.
        val locationFilter = table.selectedLocationFilters.firstOrNull() ?: return
        uiState = uiState.copy(
            locationId = locationFilter.id,
            locationName = locationFilter.displayName,
        )
        calculateNextButtonState()
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        // Clears any loading flag left from a submit before leaving the screen.
        showLoading(isLoading = false)
        navigate(NavigationCommand.Back)
    }

    private fun featureClicked(feature: HomeEvaluationFeature) {
        // Feature types other than "input" and "radiobuttons" are ignored, so clicking them does
        // nothing.
        when (feature.featureType) {
            "input" -> inputFeatureClicked(feature)
            "radiobuttons" -> choicesFeatureClicked(feature)
        }
    }

    private fun choicesFeatureClicked(feature: HomeEvaluationFeature) {
        HomeEvaluationFeatureState.Effect.ShowChoicesScreen(
            feature = feature,
        ).also(::sendStateToUi)
    }

    private fun inputFeatureClicked(feature: HomeEvaluationFeature) {
        HomeEvaluationFeatureState.Effect.ShowInputScreen(
            feature = feature,
        ).also(::sendStateToUi)
    }

    private fun locationClicked(locationId: Long?, locationName: String) {
        HomeEvaluationFeatureState.Effect.ShowLocationScreen(
            locationId = locationId,
            locationName = locationName,
        ).also(::sendStateToUi)
    }

    /**
     * Copies the question into screen state. The location id is converted with `toLong` and a
     * missing location name becomes "". The feature values are copied, but no selections are set
     * here.
     */
    private fun mapFeature(feature: HomeEvaluationQuestion): HomeEvaluationFeatureState.UiState {
        return HomeEvaluationFeatureState.UiState(
            leadUuid = feature.leadUuid,
            locationId = feature.context.locationId?.toLong(),
            locationName = feature.context.locationName ?: "",
            title = feature.state.stepTitle,
            features = feature.context.features.map { domainFeature ->
                HomeEvaluationFeature(
                    id = domainFeature.id,
                    required = domainFeature.required,
                    featureType = domainFeature.featureType,
                    title = domainFeature.title,
                    values = domainFeature.values.map { domainValue ->
                        HomeEvaluationFeatureValue(
                            key = domainValue.key,
                            value = domainValue.value,
                        )
                    },
                )
            },
            step = feature.state.step,
            stepsCount = feature.state.stepsCount,
        )
    }

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        uiState.also(::sendStateToUi)
    }

    private fun trustedExpertsClicked() {
        HomeEvaluationFeatureState.Effect.ShowTrustedExpertsBottomSheet
            .also(::sendStateToUi)
    }

    private fun nextButtonClicked() {
        // The click is logged before the request, so it is counted even when sending fails.
        eventTracker.logEvent(
            HomeEvaluationFeaturesNextButtonClick(
                adCategory = analyticsInfo.adCategory,
            ),
            AnalyticsType.ANALYTICS3,
        )
        showLoading(isLoading = true)
        // The request runs in `viewModelScope`, so it is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            // The payload starts with an entry for the location id, with the fixed key and value
            // "location". It is followed by one entry per feature holding its selection, in the
            // order of `uiState.features`.
            repository.sendSelectedFeatures(
                leadUuid = uiState.leadUuid,
                features = listOf(
                    HomeEvaluationFeatureSelectionRequest(
                        id = uiState.locationId.orDefault(),
                        features = listOf(
                            FeatureSelection(
                                key = "location",
                                value = "location",
                            ),
                        ),
                    ),
                ) + uiState.features.map { feature ->
                    HomeEvaluationFeatureSelectionRequest(
                        id = feature.id,
                        features = listOf(
                            FeatureSelection(
                                key = feature.selectedKey,
                                value = feature.selectedValue,
                            ),
                        ),
                    )
                },
            ).onSuccess { response ->
                showLoading(isLoading = false)
                // Only the COMPLETED value ends the questionnaire. Any other next state moves on
                // to the user-info step.
                when (response.state.nextState) {
                    HomeEvaluationState.COMPLETED.value -> homeEvaluationFormCompleted(response)
                    else -> {
                        HomeEvaluationScreenArgs.UserInfo(
                            userInfo = response,
                            analyticsInfo = analyticsInfo,
                        ).toBundle().let {
                            // The response and the analytics info are bundled as arguments for the
                            // user-info destination.
                            navigate(NavigationCommand.To(R.id.userInfo, it))
                        }
                    }
                }
            }.onFailure {
                showLoading(isLoading = false)
                // On failure the loading flag is cleared and the state is kept, so the user can
                // press Next again after the error.
                sendStateToUi(HomeEvaluationFeatureState.Effect.ShowCommonServerError)
            }
        }
    }

    private fun homeEvaluationFormCompleted(response: HomeEvaluationQuestion) {
        // Signed-in users see the report at once. Otherwise a sign-in effect carries the lead
        // uuid, and the report opens later through `SuccessfulLogin`.
        when (prefManager.isSingIn()) {
            true -> openHomeEvaluationReport(leadUuid = response.leadUuid)
            false -> sendStateToUi(HomeEvaluationFeatureState.Effect.SignIn(response.leadUuid))
        }
    }
}
