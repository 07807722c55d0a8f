/*
 * Models the home evaluation report screen as one long-lived UiState that holds everything shown
 * on screen, plus one-shot effects grouped under Effect. All of them extend BaseState through this
 * sealed class, so code that handles the state can match on every case.
 */
package com.syverix.home_evaluation.report.presentation

import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.aldenex.base.BaseState
import tj.somon.somontj.statistic.Analytics

/**
 * The single-action flag defaults to true, and only UiState passes false.
 */
sealed class HomeEvaluationReportState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction) {

    /**
     * Every field has a default, so UiState() can be built before any report data arrives;
     * myReliabilityLevelText starts as the level string of LOW, the same value as
     * myReliabilityLevel.
     */
    data class UiState(
        val uuid: String = "",
        val loadingType: LoadingType = LoadingType.DEFAULT,
        val tabs: List<HomeEvaluationTab> = listOf(),
        val selectedTab: HomeEvaluationTab? = null,
        val updatedDate: String = "",
        val priceRange: String = "",
        val propertyDescription: String = "",
        val chips: List<ChipData> = listOf(),
        val levelDescriptionInfo: List<ReliabilityLevel> = listOf(),
        val isButtonsEnabled: Boolean = true,
        val isRefreshEnabled: Boolean = true,
        val myReliabilityLevel: ReliabilityLevel = ReliabilityLevel.LOW,
        val myReliabilityLevelText: String = ReliabilityLevel.LOW.level,
        val maxReportsCount: Int = 10,
        val countAdsTotal: String? = null,
        val charts: List<HomeEvaluationChartState> = listOf(),
        val bedroomStat: List<BedroomStat> = listOf(),
        val consent: HomeEvaluationConsentType = HomeEvaluationConsentType.DO_NOT_SHOW,
        val showConsentToggle: Boolean = false,
        val isConsentUpdating: Boolean = false,
        val isConsentAlternativeLayout: Boolean = false,
    ) : HomeEvaluationReportState(false)

    // One-shot effects; they keep the default single-action flag.
    object Effect {

        data object PostAnAdd : HomeEvaluationReportState()

        data class ReachedMaxReportsCount(
            val reportsCount: Int,
        ) : HomeEvaluationReportState()

        data object ShowEvaluationDescriptionBottomSheet : HomeEvaluationReportState()

        /**
         * Carries the consent value as it was when the effect was created.
         */
        data class ShowMoreOptionsDialog(
            val consent: HomeEvaluationConsentType,
        ) : HomeEvaluationReportState()

        /**
         * This is a plain class rather than a data class, so two instances are equal only if they
         * are the same object.
         */
        class ShowNetworkError(
            val tryAgainAction: () -> Unit
        ) : HomeEvaluationReportState()

        data class ShowTrustedExperts(
            val page: Analytics.Page
        ) : HomeEvaluationReportState()
    }
}
