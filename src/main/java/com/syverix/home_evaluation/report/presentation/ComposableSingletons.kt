package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState.HomeEvaluationLineChartState
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState.HomeEvaluationTabLineChartState
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState.HomeEvaluationVerticalChartState
import com.syverix.palette.getBackgroundSecondary

/**
 * Each lambda is a val on an object, so it is built once and the same instance is reused on every
 * composition.
 */
internal object ComposableSingletons {
    /**
     * Renders nothing.
     */
    val lambda_1: @Composable () -> Unit = {}

    // Sample chart states shown on the secondary background.
    val lambda_2: @Composable () -> Unit = {
        val chartModifier =
            Modifier
                .background(getBackgroundSecondary(MaterialTheme.colorScheme))
        Column(
            modifier =
                chartModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sample data only. onStateUpdate ignores every update, so any chip or tab selection
            // made in the charts is dropped and these states render exactly as built. Every chart
            // uses the same three points (Feb 11, Mar 20, Apr 14), and each dateLabel is its
            // volume written as text, e.g. 20f gives "20". The line and vertical states share the
            // same priceName and selectedChipPeriodIndex, so they differ only in chart type and
            // the vertical chart's apartmentType. The tab state holds two identical line states,
            // so both entries carry the same data whichever one selectedIndex picks.
            HomeEvaluationCharts(
                homeEvaluationChartStates = listOf(
                    HomeEvaluationLineChartState(
                        priceName = "Avg price per m² / Months",
                        selectedChipPeriodIndex = 5,
                        lineChartPoints = listOf(
                            HomeEvaluationChartPoint(
                                volume = 11f,
                                dateLabel = "11",
                                monthName = "Feb"
                            ),
                            HomeEvaluationChartPoint(
                                volume = 20f,
                                dateLabel = "20",
                                monthName = "Mar"
                            ),
                            HomeEvaluationChartPoint(
                                volume = 14f,
                                dateLabel = "14",
                                monthName = "Apr"
                            )
                        )
                    ),
                    HomeEvaluationVerticalChartState(
                        priceName = "Avg price per m² / Months",
                        apartmentType = "2-bedroom",
                        weeklyPricePoints = listOf(
                            HomeEvaluationChartPoint(
                                volume = 11f,
                                dateLabel = "11",
                                monthName = "Feb"
                            ),
                            HomeEvaluationChartPoint(
                                volume = 20f,
                                dateLabel = "20",
                                monthName = "Mar"
                            ),
                            HomeEvaluationChartPoint(
                                volume = 14f,
                                dateLabel = "14",
                                monthName = "Apr"
                            )
                        ),
                        selectedChipPeriodIndex = 5
                    ),
                    HomeEvaluationTabLineChartState(
                        priceName = "Avg price / Months",
                        selectedIndex = 0,
                        lineChartStates = listOf(
                            HomeEvaluationLineChartState(
                                priceName = "Avg price per m² / Months",
                                selectedChipPeriodIndex = 5,
                                lineChartPoints = listOf(
                                    HomeEvaluationChartPoint(
                                        volume = 11f,
                                        dateLabel = "11",
                                        monthName = "Feb"
                                    ),
                                    HomeEvaluationChartPoint(
                                        volume = 20f,
                                        dateLabel = "20",
                                        monthName = "Mar"
                                    ),
                                    HomeEvaluationChartPoint(
                                        volume = 14f,
                                        dateLabel = "14",
                                        monthName = "Apr"
                                    )
                                )
                            ),
                            HomeEvaluationLineChartState(
                                priceName = "Avg price per m² / Months",
                                selectedChipPeriodIndex = 5,
                                lineChartPoints = listOf(
                                    HomeEvaluationChartPoint(
                                        volume = 11f,
                                        dateLabel = "11",
                                        monthName = "Feb"
                                    ),
                                    HomeEvaluationChartPoint(
                                        volume = 20f,
                                        dateLabel = "20",
                                        monthName = "Mar"
                                    ),
                                    HomeEvaluationChartPoint(
                                        volume = 14f,
                                        dateLabel = "14",
                                        monthName = "Apr"
                                    )
                                )
                            )
                        )
                    )
                ),
                onStateUpdate = {}
            )
        }
    }
}
