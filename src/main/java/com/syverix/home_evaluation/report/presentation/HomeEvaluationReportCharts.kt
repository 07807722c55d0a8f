/*
 * Draws a report's charts as Compose cards using the Vico charting library. HomeEvaluationCharts
 * stacks one card per chart state, and HomeEvaluationChart picks a column chart, a line chart or a
 * tabbed line chart depending on which of three state types it gets. The tabbed chart keeps no
 * local selection: a tab tap is sent upward as a TabChartSelected event, and the shown line chart
 * changes only when a new state arrives with a different selectedIndex. Each chart owns a model
 * producer that a LaunchedEffect refills whenever its data changes. A shared visibility listener
 * stores the tapped x so that the marker stays pinned as a persistent marker.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBackgroundTertiary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.shape.toVicoShape
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shader.ShaderProvider
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.aldenex.Dimens
import com.aldenex.core.extensions.orDefault

/**
 * Pill-shaped tab row whose selection is controlled entirely by the caller: selectedIndex picks
 * the highlighted tab, and a tap only reports its index through onTabSelected. selectedIndex must
 * be a valid index into titles, because the indicator reads tabPositions[selectedIndex].
 */
@Composable
internal fun SegmentedTabRow(
    titles: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The container is transparent so that the clipped tertiary background drawn by the modifier
    // shows through as the track behind the tabs.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .height(Dimens.size9x)
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.getBackgroundTertiary())
            .padding(Dimens.size1x),
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.getTextPrimary(),
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .requiredHeight(Dimens.size7x)
                    .zIndex(-1f)
                    .background(
                        MaterialTheme.colorScheme.getBackgroundPrimary(),
                        RoundedCornerShape(50)
                    )
            )
        },
        divider = {},
    ) {
        // Each title is a clickable rounded box that reports its own list position, so the order
        // of titles defines the indices the caller receives.
        titles.forEachIndexed { index, title ->
            Box(
                modifier = modifier
                    .requiredHeight(Dimens.size7x)
                    .clip(RoundedCornerShape(50))
                    .clickable { onTabSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.getTextPrimary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.getAppTypography().body2.getMedium()
                )
            }
        }
    }
}

/**
 * Cards are laid out in list order, and each card's position in states is passed down as the chart
 * index that tab events carry back.
 */
@Composable
internal fun HomeEvaluationCharts(
    states: List<HomeEvaluationChartState>,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    states.forEachIndexed { index, chartState ->
        HomeEvaluationChart(index, chartState, onEvent)
    }
}

/**
 * Titled card that switches on the concrete state type; only the tabbed variant uses index and
 * onEvent.
 */
@Composable
internal fun HomeEvaluationChart(
    index: Int,
    state: HomeEvaluationChartState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = Dimens.size4x)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size4x)
    ) {
        Text(
            text = state.title,
            color = MaterialTheme.colorScheme.getTextSecondary(),
            style = MaterialTheme.getAppTypography().body2
        )

        // A Spacer has no size of its own, so this padding alone gives it size2x on every side,
        // which makes a gap twice size2x between the title and the chart.
        Spacer(Modifier.padding(Dimens.size2x))

        // The when is exhaustive over the three state types with no else branch.
        when (state) {
            is HomeEvaluationChartState.HomeEvaluationVerticalChartState -> HomeEvaluationVerticalChart(
                state
            )

            is HomeEvaluationChartState.HomeEvaluationTabLineChartState -> HomeEvaluationTabLineChart(
                index = index,
                state = state,
                onEvent = onEvent
            )

            is HomeEvaluationChartState.HomeEvaluationLineChartState -> HomeEvaluationLineChart(
                state
            )
        }
    }
}

/**
 * Tab titles come from the nested line charts in order, so tab i always shows lineCharts[i].
 */
@Composable
private fun HomeEvaluationTabLineChart(
    index: Int,
    state: HomeEvaluationChartState.HomeEvaluationTabLineChartState,
    onEvent: (HomeEvaluationReportEvent) -> Unit,
) {
    val titles = state.lineCharts.map { it.title }
    val selectedIndex = state.selectedIndex
    // Keyed on index, onEvent and state, so a new callback is built only when one of them changes.
    // The event carries the whole state the tab was chosen from, along with the chart position and
    // the tapped tab.
    val onTabSelected: (Int) -> Unit = remember(index, onEvent, state) {
        { tabIndex ->
            onEvent(
                HomeEvaluationReportEvent.TabChartSelected(index, state, tabIndex)
            )
        }
    }

    SegmentedTabRow(
        titles = titles,
        selectedIndex = selectedIndex,
        onTabSelected = onTabSelected,
        modifier = Modifier.fillMaxWidth(),
    )

    Spacer(modifier = Modifier.height(Dimens.size4x))

    // Throws if selectedIndex is outside lineCharts, which includes the case where lineCharts is
    // empty.
    HomeEvaluationLineChart(
        state = state.lineCharts[state.selectedIndex],
    )
}

/**
 * Scrollable column chart with zoom locked, a tap-to-pin value marker, and a one-entry legend row
 * in the bar colour.
 */
@Composable
private fun HomeEvaluationVerticalChart(
    state: HomeEvaluationChartState.HomeEvaluationVerticalChartState
) {
    val data = state.data
    // Remembered without keys, so the same producer survives recomposition and is only refilled by
    // the LaunchedEffect below.
    val modelProducer = remember { CartesianChartModelProducer() }
    // The key links the labels written into extras during the transaction to the bottom-axis
    // formatter that reads them back, so both must use this one remembered instance.
    val dataKey = remember { ExtraStore.Key<List<String>>() }
    // Holds the x of the pinned marker, or null when nothing is pinned; the persistent marker
    // block reads it.
    var selectedX by remember { mutableStateOf<Double?>(null) }
    val verticalScrollState = rememberVicoScrollState(scrollEnabled = true)
    // Initial, minimum and maximum zoom are all the same fixed value and gestures are off, so
    // scrolling is the only way to move through the columns.
    val verticalZoomState = rememberVicoZoomState(
        zoomEnabled = false,
        initialZoom = Zoom.fixed(2f),
        minZoom = Zoom.fixed(2f),
        maxZoom = Zoom.fixed(2f),
    )

    // The series is padded with an empty column at each end, so x is shifted by one against data
    val verticalValueFormatter = remember(data) {
        DefaultCartesianMarker.ValueFormatter { _, targets ->
            val index = targets.lastOrNull()?.x?.toInt() ?: return@ValueFormatter ""
            // Example with three data items: the series is [0, a, b, c, 0], so a tap at x = 2
            // shows data[1]. A tap on a padding column at x = 0 or x = 4 finds no item and shows
            // an empty label.
            data.getOrNull(index - 1)?.displayValue.orEmpty()
        }
    }
    // Label is white text on a rounded pill in the bar colour, placed around the tapped point.
    val verticalMarker = rememberDefaultCartesianMarker(
        label = rememberTextComponent(
            color = Color.White,
            textSize = 12.sp,
            padding = Insets(horizontalDp = 16f, verticalDp = 12f),
            background = rememberShapeComponent(
                fill = fill(Color(0xFF2D5BFF)),
                shape = CorneredShape.rounded(100f),
                margins = Insets(8f)
            )
        ),
        valueFormatter = verticalValueFormatter,
        labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint
    )

    // Remembered without keys, which is enough because the lambdas read and write selectedX
    // through its state object, not through a copied value.
    val markerVisibilityListener = remember {
        createMarkerVisibilityListener({ selectedX }, { selectedX = it })
    }


    // Reruns whenever the data list changes, replacing both the column series and the axis labels
    // in a single transaction.
    LaunchedEffect(data) {
        modelProducer.runTransaction {
            // The zeros at both ends add empty columns, so three items produce five columns at x =
            // 0 through 4.
            val values = listOf(0) + data.map { it.value.orDefault() } + listOf(0)
            columnSeries {
                this.series(values)
            }

            // Blank labels mirror the padding columns, so labels[x] lines up with column x, and
            // the padded ends get no visible text.
            val labels: List<String> = listOf(" ") + data.map { it.legendValue } + listOf(" ")
            extras { it[dataKey] = labels }
        }
    }

    // Bars come from a single rounded line component, so every column is drawn with the same
    // colour and thickness.
    val chart = rememberCartesianChart(
        rememberColumnCartesianLayer(
            columnProvider = ColumnCartesianLayer.ColumnProvider.series(
                rememberLineComponent(
                    fill = fill(Color(0xFF2D5BFF)),
                    thickness = Dimens.size2x,
                    shape = RoundedCornerShape(50).toVicoShape()
                )
            ),
        ),
        startAxis =
            VerticalAxis.rememberStart(
                line = null,
                label = rememberTextComponent(
                    color = MaterialTheme.colorScheme.getTextSecondary(),
                ),
                tick = null,
                itemPlacer = VerticalAxis.ItemPlacer.count(
                    count = { state.verticalLegendValuesCount },
                ),
                guideline = rememberLineComponent(
                    fill = fill(MaterialTheme.colorScheme.getBackgroundTertiary()),
                    thickness = 0.5.dp
                )
            ),
        bottomAxis = HorizontalAxis.rememberBottom(
            line = null,
            itemPlacer = remember {
                // Spacing 1 with offset 0 puts a label at every x, including the padding columns
                // at each end, which show the blank labels.
                HorizontalAxis.ItemPlacer.aligned(
                    spacing = { 1 },
                    offset = { 0 },
                    shiftExtremeLines = false,
                    addExtremeLabelPadding = false
                )
            },
            label = rememberTextComponent(
                color = MaterialTheme.colorScheme.getTextSecondary(),
            ),
            valueFormatter = CartesianValueFormatter { ctx, x, _ ->
                ctx.model.extraStore[dataKey].getOrNull(x.toInt()) ?: ""
            },
            tick = null,
            guideline = null
        ),
        marker = verticalMarker,
        markerVisibilityListener = markerVisibilityListener,
        persistentMarkers = { _ ->
            selectedX?.let { verticalMarker at it }
        }
    )

    // The host joins the chart to its producer and to the scroll and zoom states created above.
    CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer,
        scrollState = verticalScrollState,
        zoomState = verticalZoomState
    )

    // Legend row: a small dot in the bar colour followed by the legend text.
    Row(
        modifier = Modifier
            .padding(start = Dimens.size2x, top = Dimens.size4x)
            .height(22.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small round swatch, pushed down by size1x so that it sits level with the text.
        Box(
            modifier = Modifier
                .padding(top = Dimens.size1x)
                .size(Dimens.size2x)
                .clip(RoundedCornerShape(50))
                .background(Color(0xFF2D5BFF)),
        )

        Text(
            text = state.legend,
            color = MaterialTheme.colorScheme.getTextSecondary(),
            style = MaterialTheme.getAppTypography().body1,
            modifier = Modifier.padding(start = Dimens.size2x)
        )
    }
}

/**
 * Scrollable line chart with zoom locked, a gradient under the line, a currency-prefixed value
 * axis and a tap-to-pin marker.
 */
@Composable
private fun HomeEvaluationLineChart(
    state: HomeEvaluationChartState.HomeEvaluationLineChartState,
) {
    val data = state.data
    val modelProducer = remember { CartesianChartModelProducer() }
    val dataKey = remember { ExtraStore.Key<List<String>>() }
    var selectedX by remember { mutableStateOf<Double?>(null) }
    val horizontalScrollState = rememberVicoScrollState(scrollEnabled = true)
    // Zoom is pinned at 1 with gestures off, so the line is only ever scrolled, never scaled.
    val horizontalZoomState = rememberVicoZoomState(
        zoomEnabled = false,
        initialZoom = Zoom.fixed(1f),
        minZoom = Zoom.fixed(1f),
        maxZoom = Zoom.fixed(1f)
    )

    // This series has no padding, so a marker's x maps straight to its data index: x = 0 shows
    // data[0], and an x past the end shows an empty label.
    val horizontalValueFormatter = remember(data) {
        DefaultCartesianMarker.ValueFormatter { _, targets ->
            val index = targets.lastOrNull()?.x?.toInt() ?: return@ValueFormatter ""
            data.getOrNull(index)?.displayValue.orEmpty()
        }
    }
    // Round dot drawn as the marker's indicator at the tapped point.
    val indicatorComponent = rememberShapeComponent(
        fill = fill(Color(0xFF2D5BFF)),
        shape = CorneredShape.rounded(1000f)
    )
    // Same pill label as the column chart, plus an 8 dp indicator dot on the line.
    val horizontalMarker = rememberDefaultCartesianMarker(
        label = rememberTextComponent(
            color = Color.White,
            textSize = 12.sp,
            padding = Insets(horizontalDp = 16f, verticalDp = 12f),
            background = rememberShapeComponent(
                fill = fill(Color(0xFF2D5BFF)),
                shape = CorneredShape.rounded(100f),
                margins = Insets(8f)
            )
        ),
        valueFormatter = horizontalValueFormatter,
        labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
        indicator = { indicatorComponent },
        indicatorSize = 8.dp,
    )

    // Same toggle-and-pin behaviour as the column chart, backed by this chart's own selectedX.
    val markerVisibilityListener = remember {
        createMarkerVisibilityListener({ selectedX }, { selectedX = it })
    }

    // Refills the line series and labels whenever the data list changes.
    LaunchedEffect(data) {
        modelProducer.runTransaction {
            // One point per data item, with no padding, so point i sits at x = i.
            val values = data.map { it.value.orDefault() }
            lineSeries {
                series(values)
            }

            // Labels are indexed exactly like the points, so labels[x] names point x.
            val labels = data.map { it.legendValue }
            extras { it[dataKey] = labels }
        }
    }

    // Read here in composable scope because the axis formatter lambda below cannot call
    // stringResource itself.
    val currency = stringResource(R.string.currency)

    // Only the line layer is used, and pointProvider is null, so no dots are drawn on the line
    // except the marker indicator.
    val chart = rememberCartesianChart(
        rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(
                LineCartesianLayer.rememberLine(
                    fill = LineCartesianLayer.LineFill.single(fill(Color(0xFF2D5BFF))),
                    areaFill = remember {
                        // Remembered so the gradient is built once. The three stops share one
                        // colour and only their alpha drops, so the area under the line fades to
                        // fully transparent.
                        LineCartesianLayer.AreaFill.single(
                            fill(
                                ShaderProvider.verticalGradient(
                                    intArrayOf(
                                        0x552D5BFF,
                                        0x112D5BFF,
                                        0x002D5BFF
                                    )
                                )
                            )
                        )
                    },
                    pointProvider = null
                )
            )
        ),
        startAxis = VerticalAxis.rememberStart(
            line = null,
            label = rememberTextComponent(
                color = MaterialTheme.colorScheme.getTextSecondary(),
            ),
            valueFormatter = CartesianValueFormatter { _, value, _ ->
                "$currency${formatToK(value.toLong())}"
            },
            tick = null,
            guideline = null,
            itemPlacer = VerticalAxis.ItemPlacer.count(
                count = { state.verticalLegendValuesCount },
            )
        ),
        bottomAxis = HorizontalAxis.rememberBottom(
            line = null,
            valueFormatter = CartesianValueFormatter { context, x, _ ->
                val index = x.toInt()
                // Only every other point gets a label
                when {
                    // Example: x = 1 and x = 3 show labels[1] and labels[3], x = 0 and x = 2 show
                    // a single space, and an odd x past the labels shows an empty string.
                    index % 2 == 1 -> context.model.extraStore[dataKey].getOrNull(index) ?: ""
                    else -> " "
                }
            },
            label = rememberTextComponent(
                color = MaterialTheme.colorScheme.getTextSecondary(),
            ),
            tick = null,
            guideline = rememberLineComponent(
                fill = fill(MaterialTheme.colorScheme.getBackgroundTertiary()),
                thickness = 0.5.dp
            )
        ),
        marker = horizontalMarker,
        markerVisibilityListener = markerVisibilityListener,
        persistentMarkers = { _ ->
            selectedX?.let { horizontalMarker at it }
        }
    )

    // The horizontal scroll and zoom states bind the line chart to the locked zoom and scroll
    // behaviour set up above.
    CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer,
        scrollState = horizontalScrollState,
        zoomState = horizontalZoomState
    )
}


/**
 * Values below 10,000 print in full, including all negatives. Larger values use integer division,
 * which truncates: 9,999 gives "9999" and 12,345 gives "12k".
 */
private fun formatToK(value: Long): String = when {
    value < 10_000 -> value.toString()
    else -> "${value / 1000}k"
}


/**
 * The listener holds no state of its own. It reads and writes the selection through the getter and
 * setter, so each chart keeps its selection in its own Compose state.
 */
private fun createMarkerVisibilityListener(
    getSelectedX: () -> Double?,
    setSelectedX: (Double?) -> Unit,
): CartesianMarkerVisibilityListener {
    // The last target's x, or null when there are no targets.
    fun extractX(targets: List<CartesianMarker.Target>): Double? =
        targets.lastOrNull()?.x

    return object : CartesianMarkerVisibilityListener {
        // Tapping the already selected point clears the selection
        override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            // Example: with selectedX at 3.0, a new tap at 3.0 sets it to null, and a tap at 5.0
            // sets it to 5.0.
            val x = extractX(targets)
            if (x != null) {
                setSelectedX(if (getSelectedX() == x) null else x)
            }
        }

        /**
         * An update moves the selection to the new x without toggling, so dragging the marker
         * keeps a point pinned.
         */
        override fun onUpdated(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            val x = extractX(targets)
            if (x != null) {
                setSelectedX(x)
            }
        }

        /**
         * Hiding leaves selectedX unchanged, so the persistent marker stays drawn after the touch
         * marker goes away.
         */
        override fun onHidden(marker: CartesianMarker) {}
    }
}
