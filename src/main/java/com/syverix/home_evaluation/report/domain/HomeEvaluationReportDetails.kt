/*
 * Domain model of a full valuation report: price range, reliability level and its text, features,
 * optional analytics, consent state, and creation and update times held as LocalDateTime without
 * any zone.
 */
package com.syverix.home_evaluation.report.domain

import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import java.time.LocalDateTime

data class HomeEvaluationReportDetails(
    val uuid: String,
    val title: String,
    val shortTitle: String,
    val priceRange: String,
    val reliabilityLevel: ReliabilityLevel,
    val reliabilityLevelText: String,
    val features: List<HomeEvaluationFeature>,
    val analytics: HomeEvaluationAnalytics?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val consent: HomeEvaluationConsentType
)
