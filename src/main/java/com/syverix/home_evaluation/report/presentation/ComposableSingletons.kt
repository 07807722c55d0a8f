/*
 * Keeps two ready-made composable lambdas in one module-internal object, so each reader of a field
 * gets the same lambda instance rather than a new one. One lambda draws nothing. The other lays
 * out a Column painted with the theme's secondary background and passes HomeEvaluationCharts a
 * fixed list of three sample states (a line chart, a vertical chart and a tabbed line chart)
 * together with a handler that does nothing. No state is shared or changed: the object holds only
 * the two vals, and every chart value is built inside the second lambda's body.
 */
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
 * As a Kotlin object it has exactly one instance, created on first access, so each field below is
 * built once and then reused. Being internal, it is visible only inside this module. Neither
 * lambda captures outside values, so their output does not depend on call order. The chart state
 * lists in lambda_2 are built inside its body, so they are rebuilt each time it runs rather than
 * stored here. Its background colour is read from MaterialTheme when it composes, so it follows
 * whichever theme wraps the call. Top arrangement and Start alignment stack the charts downward
 * from the top-left corner.
 */
internal object ComposableSingletons {
    val lambda_1: @Composable () -> Unit = {}

    // Sample chart states shown on the secondary background.
    val lambda_2: @Composable () -> Unit = {
        val chartModifier =
            Modifier
                .background(MaterialTheme.colorScheme.getBackgroundSecondary())
        Column(
            modifier =
                chartModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sample data only. onEvent ignores every event, so any tab selection made in the
            // charts is dropped and these states render exactly as built. Every chart uses the
            // same three points (Feb 11, Mar 20, Apr 14), and each displayValue is its value
            // written as text, e.g. 20f gives "20". The line and vertical states share the same
            // title and verticalLegendValuesCount, so they differ only in chart type and the
            // vertical chart's legend. The tab state holds two identical line states, so both
            // entries carry the same data whichever one selectedIndex picks.
            HomeEvaluationCharts(
                states = listOf(
                    HomeEvaluationLineChartState(
                        title = "Avg price per m² / Months",
                        verticalLegendValuesCount = 5,
                        data = listOf(
                            HomeEvaluationChartPoint(
                                value = 11f,
                                displayValue = "11",
                                legendValue = "Feb"
                            ),
                            HomeEvaluationChartPoint(
                                value = 20f,
                                displayValue = "20",
                                legendValue = "Mar"
                            ),
                            HomeEvaluationChartPoint(
                                value = 14f,
                                displayValue = "14",
                                legendValue = "Apr"
                            )
                        )
                    ),
                    HomeEvaluationVerticalChartState(
                        title = "Avg price per m² / Months",
                        legend = "2-bedroom",
                        data = listOf(
                            HomeEvaluationChartPoint(
                                value = 11f,
                                displayValue = "11",
                                legendValue = "Feb"
                            ),
                            HomeEvaluationChartPoint(
                                value = 20f,
                                displayValue = "20",
                                legendValue = "Mar"
                            ),
                            HomeEvaluationChartPoint(
                                value = 14f,
                                displayValue = "14",
                                legendValue = "Apr"
                            )
                        ),
                        verticalLegendValuesCount = 5
                    ),
                    HomeEvaluationTabLineChartState(
                        title = "Avg price / Months",
                        selectedIndex = 0,
                        lineCharts = listOf(
                            HomeEvaluationLineChartState(
                                title = "Avg price per m² / Months",
                                verticalLegendValuesCount = 5,
                                data = listOf(
                                    HomeEvaluationChartPoint(
                                        value = 11f,
                                        displayValue = "11",
                                        legendValue = "Feb"
                                    ),
                                    HomeEvaluationChartPoint(
                                        value = 20f,
                                        displayValue = "20",
                                        legendValue = "Mar"
                                    ),
                                    HomeEvaluationChartPoint(
                                        value = 14f,
                                        displayValue = "14",
                                        legendValue = "Apr"
                                    )
                                )
                            ),
                            HomeEvaluationLineChartState(
                                title = "Avg price per m² / Months",
                                verticalLegendValuesCount = 5,
                                data = listOf(
                                    HomeEvaluationChartPoint(
                                        value = 11f,
                                        displayValue = "11",
                                        legendValue = "Feb"
                                    ),
                                    HomeEvaluationChartPoint(
                                        value = 20f,
                                        displayValue = "20",
                                        legendValue = "Mar"
                                    ),
                                    HomeEvaluationChartPoint(
                                        value = 14f,
                                        displayValue = "14",
                                        legendValue = "Apr"
                                    )
                                )
                            )
                        )
                    )
                ),
                onEvent = {}
            )
        }
    }
}
