/*
 * Converts remote report models into domain objects and replaces missing values with defaults:
 * empty strings, zero, empty lists or the current time. The report mapper hands features, consent
 * and analytics to their own mappers. Analytics maps base statistics and charts, charts map tabs,
 * and tabs map points. Chart conversion picks the domain chart type from the remote subclass.
 */
package com.syverix.home_evaluation.report.domain

import com.syverix.home_evaluation.report.data.model.HomeEvaluationAnalyticsRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationBaseStatisticsRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartPointRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationChartTabRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationConsent
import com.syverix.home_evaluation.report.data.model.HomeEvaluationFeatureRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationReportDetailsResponse
import com.syverix.home_evaluation.report.data.model.HomeEvaluationStatisticsItemRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationTabsLineChartRemote
import com.syverix.home_evaluation.report.data.model.HomeEvaluationVerticalChartRemote
import com.syverix.home_evaluation.report.data.model.ValuationRemote
import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import java.time.LocalDateTime

/**
 * Reliability falls back to LOW when mlResult is missing or its level matches no ReliabilityLevel
 * entry. Missing timestamps become the time of mapping, so createdAt and updatedAt can differ
 * slightly when both are absent.
 */
internal fun HomeEvaluationReportDetailsResponse.toDomain(): HomeEvaluationReportDetails {
    return HomeEvaluationReportDetails(
        uuid = uuid,
        title = title.orEmpty(),
        shortTitle = shortTitle.orEmpty(),
        priceRange = mlResult?.priceRange.orEmpty(),
        reliabilityLevel = ReliabilityLevel.entries.find { it.level == mlResult?.level }
            ?: ReliabilityLevel.LOW,
        reliabilityLevelText = mlResult?.reliabilityLevel.orEmpty(),
        features = features?.map { it.toDomain() } ?: emptyList(),
        analytics = analytics?.toDomain(),
        createdAt = createdAt ?: LocalDateTime.now(),
        updatedAt = updatedAt ?: LocalDateTime.now(),
        consent = consent.toDomain()
    )
}

/**
 * A missing consent object or a null given flag yields DO_NOT_SHOW; only an explicit true or false
 * maps to GIVEN or NOT_GIVEN.
 */
internal fun HomeEvaluationConsent?.toDomain() = if (this != null && given != null) {
    when (given) {
        true -> HomeEvaluationConsentType.GIVEN
        false -> HomeEvaluationConsentType.NOT_GIVEN
    }
} else {
    HomeEvaluationConsentType.DO_NOT_SHOW
}

/**
 * A missing id becomes 0, so all features without ids share that value.
 */
internal fun HomeEvaluationFeatureRemote.toDomain() = HomeEvaluationFeature(
    id = id ?: 0,
    slug = slug.orEmpty(),
    value = value.orEmpty(),
    icon = icon.orEmpty()
)

internal fun ValuationRemote.toDomain() = HomeEvaluationReportShort(
    uuid = uuid,
    title = title.orEmpty(),
    shortTitle = shortTitle.orEmpty()
)

internal fun HomeEvaluationAnalyticsRemote.toDomain(): HomeEvaluationAnalytics {
    return HomeEvaluationAnalytics(
        baseStatistics = baseStatistics?.toDomain(),
        charts = charts.orEmpty().mapNotNull { it.toDomainOrNull() }
    )
}

/**
 * The when has no else branch, so a new remote chart subclass will not compile until it gets a
 * branch here; tab charts read their tabs from tabsData.
 */
internal fun HomeEvaluationChartRemote.toDomainOrNull(): HomeEvaluationChart? = when (this) {
    is HomeEvaluationLineChartRemote -> HomeEvaluationLineChart(
        title = this.title.orEmpty(),
        data = data.orEmpty().map { it.toDomain() }
    )

    is HomeEvaluationVerticalChartRemote -> HomeEvaluationVerticalChart(
        title = this.title.orEmpty(),
        data = data.orEmpty().map { it.toDomain() },
        legend = legend.orEmpty()
    )

    is HomeEvaluationTabsLineChartRemote -> HomeEvaluationTabsLineChart(
        title = this.title.orEmpty(),
        tabs = tabsData.orEmpty().map { it.toDomain() }
    )
}

/**
 * A missing value becomes 0f, so a missing point cannot be told apart from a real zero.
 */
internal fun HomeEvaluationChartPointRemote.toDomain() = HomeEvaluationChartPoint(
    value = value ?: .0f,
    displayValue = displayValue.orEmpty(),
    legendValue = legendValue.orEmpty()
)

internal fun HomeEvaluationChartTabRemote.toDomain() = HomeEvaluationChartTab(
    title = title.orEmpty(),
    data = data.orEmpty().map { it.toDomain() }
)

/**
 * data is mapped with no fallback because its remote type is non-null, unlike title and
 * totalCount.
 */
internal fun HomeEvaluationBaseStatisticsRemote.toDomain() = HomeEvaluationBaseStatistics(
    title = title.orEmpty(),
    totalCount = totalCount ?: 0,
    data = data.map { it.toDomain() }
)

internal fun HomeEvaluationStatisticsItemRemote.toDomain() = HomeEvaluationStatisticsItem(
    title = title.orEmpty(),
    value = value ?: 0
)
