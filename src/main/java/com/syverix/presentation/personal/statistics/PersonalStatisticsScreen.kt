/*
 * Renders the statistics page for one advert: a top bar with a fixed title and the advert title,
 * an optional date-range heading, then one of four bodies chosen from the statistics state
 * (loading, empty, error or content). The content body pairs a three-series line chart with a
 * summary card, and both draw views, contacts and favorites in the same three colours. The chart
 * sorts its points by epoch day and pushes them into a Vico model producer from a LaunchedEffect.
 * The bottom-axis formatter maps each x index back into the same sorted list to build its date
 * label. Back and retry are plain callbacks passed down from the caller.
 */
package com.syverix.presentation.personal.statistics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.point
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.core.cartesian.Scroll
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.aldenex.Dimens
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The chart line, the chart point shape and the summary marker for a series all read one of these
 * colours, so the summary card only works as a legend while all of them use these values.
 */
val ViewsColor = Color(0xFF377DFF)
val ContactsColor = Color(0xFFFFA26B)
val FavoritesColor = Color(0xFF34C759)

/**
 * Stateless screen: everything it shows comes from the state argument, and it handles navigation
 * and reloading only by calling the callbacks. The advert title is passed as the top bar's
 * subtitle, so an empty advert title leaves only the fixed heading.
 */
@Composable
fun PersonalStatisticsScreen(
    state: PersonalStatisticsState.UiState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    Scaffold(
        topBar = {
            PersonalStatisticsTopBar(
                title = stringResource(R.string.statistics_title),
                subtitle = state.advertTitle,
                onBack = onBack,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(padding)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading is left out entirely rather than drawn empty, so spacedBy adds no blank
            // gap above the statistics body.
            if (state.dateRange.isNotEmpty()) {
                Text(
                    text = state.dateRange,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h4.medium,
                )
            }
            // Loading and Empty are matched by equality and Error and Content by type. The bound
            // value is used only in the Content branch, where the smart cast supplies points and
            // totals. The Error payload is ignored, and only the retry callback reaches the error
            // view.
            when (val statistics = state.statistics) {
                PersonalStatisticsUiState.Loading -> PersonalStatisticsLoading()
                PersonalStatisticsUiState.Empty -> PersonalStatisticsPlaceholder()
                is PersonalStatisticsUiState.Error -> PersonalStatisticsError(onRetry = onRetry)
                is PersonalStatisticsUiState.Content -> PersonalStatisticsContent(statistics)
            }
        }
    }
}

/**
 * Chart sits above the summary card. An empty point list makes the chart draw its own placeholder,
 * but the card still shows the three totals.
 */
@Composable
fun PersonalStatisticsContent(content: PersonalStatisticsUiState.Content) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PersonalStatisticsChart(content.points)
        PersonalStatisticsSummary(
            views = content.totalViews,
            contacts = content.totalContacts,
            favorites = content.totalFavorites,
        )
    }
}

@Composable
fun PersonalStatisticsSummary(
    views: Int,
    contacts: Int,
    favorites: Int,
) {
    // remember keeps one integer formatter across recompositions, built with the default locale in
    // use at first composition. In an English locale, 12345 is shown as "12,345".
    val numberFormat = remember { NumberFormat.getIntegerInstance() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size2x),
            )
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start,
    ) {
        // The rows follow the series order used in the chart (views, contacts, favorites), and
        // each passes the matching colour for its marker.
        SummaryRow(
            iconRes = R.drawable.ic_visibility,
            label = stringResource(id = R.string.statistics_views_label),
            value = numberFormat.format(views),
            color = ViewsColor,
        )
        SummaryRow(
            iconRes = R.drawable.ic_person_fill,
            label = stringResource(id = R.string.statistics_contacts_label),
            value = numberFormat.format(contacts),
            color = ContactsColor,
        )
        // Favorites uses a compact label string, unlike the other two rows.
        SummaryRow(
            iconRes = R.drawable.ic_favorite_fill,
            label = stringResource(id = R.string.statistics_favorites_label_compact),
            value = numberFormat.format(favorites),
            color = FavoritesColor,
        )
    }
}

/**
 * One summary line: the icon, label and value are grouped on the left, and SpaceBetween pushes the
 * colour marker to the far right. The color argument tints only that marker, while the icon always
 * uses iconSecondary.
 */
@Composable
fun SummaryRow(
    iconRes: Int,
    label: String,
    value: String,
    color: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so the icon is decorative and the label text carries the
            // meaning for accessibility.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconSecondary),
            )
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.appTypography.body1,
            )
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.appTypography.body1.medium,
            )
        }
        // Colour marker matching the series line in the chart
        Spacer(
            modifier = Modifier
                .size(12.dp)
                .background(color = color, shape = RoundedCornerShape(2.dp)),
        )
    }
}

/**
 * The fixed 200dp height matches the chart and the other state views, so switching between
 * loading, empty, error and content does not change the page layout above the summary.
 */
@Composable
fun PersonalStatisticsLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Used both for the Empty state and by the chart when it gets no points, so both cases look the
 * same.
 */
@Composable
fun PersonalStatisticsPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.statistics_no_data),
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2.medium,
        )
    }
}

/**
 * Shows the same no-data message as the placeholder, adding only a retry button. The default no-op
 * callback lets it be called without a handler, in which case the button does nothing.
 */
@Composable
fun PersonalStatisticsError(
    onRetry: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.statistics_no_data),
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body1,
            )
            Spacer(Modifier.height(Dimens.size6x))
            // The button fills the width minus 4x padding on each side, inside the same 200dp box
            // as the message.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                text = stringResource(R.string.statistics_retry),
                onClick = onRetry,
            )
        }
    }
}

@Composable
fun PersonalStatisticsTopBar(
    title: String,
    subtitle: String,
    onBack: () -> Unit,
) {
    // Title and subtitle each sit on one line and are cut off with an ellipsis. Either line is
    // left out when its string is empty.
    TopAppBar(
        title = {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.h4,
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.body1,
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The back arrow has a content description, unlike the summary icons, because it
                // is an actionable control.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.common_back),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            navigationIconContentColor = MaterialTheme.colorScheme.iconPrimary,
            titleContentColor = MaterialTheme.colorScheme.textPrimary,
        ),
    )
}

/**
 * Line chart of views, contacts and favorites per day, with x taken as the position in the sorted
 * list rather than the epoch day itself. Gaps between days therefore take no extra horizontal
 * space.
 */
@Composable
fun PersonalStatisticsChart(points: List<PersonalStatisticsUiState.Content.Point>) {
    // Returns before any chart state is remembered, so an empty list never reaches the model
    // producer or the axis formatters.
    if (points.isEmpty()) {
        PersonalStatisticsPlaceholder()
        return
    }

    // One producer for the whole time this composable is shown. New data replaces its model
    // through runTransaction instead of rebuilding the chart.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Recomputed only when the points list changes. The bottom-axis formatter indexes this exact
    // list, so the data fed to the producer must come from it too.
    val sortedPoints = remember(points) { points.sortedBy { it.epochDay } }
    // Ranges of two months or more get month labels instead of day labels
    val isMonthly = remember(sortedPoints) {
        // A single point has no range, so day labels are used.
        if (sortedPoints.size < 2) {
            false
        } else {
            val first = LocalDate.ofEpochDay(sortedPoints.first().epochDay)
            val last = LocalDate.ofEpochDay(sortedPoints.last().epochDay)
            // ChronoUnit.MONTHS counts only whole months. From the 15th of one month to the 14th
            // two months later gives 1, so day labels are used; one day later gives 2, so month
            // labels are used.
            val monthsBetween = ChronoUnit.MONTHS.between(first, last)
            monthsBetween >= 2
        }
    }
    // Keyed on the sorted list, so the model is pushed again only when the data changes, not on
    // every recomposition.
    LaunchedEffect(sortedPoints) {
        modelProducer.runTransaction {
            // Series are given y values only, so their x values are 0, 1, 2 and so on, matching
            // indices in sortedPoints. LineProvider.series styles lines by position, so this order
            // must stay views, contacts, favorites to match the three lines below.
            lineSeries {
                series(sortedPoints.map { it.views })
                series(sortedPoints.map { it.contacts })
                series(sortedPoints.map { it.favorites })
            }
        }
    }

    // Read once here and shared by both axis label components.
    val textColor = MaterialTheme.colorScheme.textPrimary

    // Each series gets a 6dp rectangular point in its own colour, passed to its line through
    // PointProvider.single.
    val viewsPoint = LineCartesianLayer.point(
        rememberShapeComponent(
            fill = fill(ViewsColor),
            shape = Shape.Rectangle,
        ),
        6.dp,
    )
    val contactsPoint = LineCartesianLayer.point(
        rememberShapeComponent(
            fill = fill(ContactsColor),
            shape = Shape.Rectangle,
        ),
        6.dp,
    )
    val favoritesPoint = LineCartesianLayer.point(
        rememberShapeComponent(
            fill = fill(FavoritesColor),
            shape = Shape.Rectangle,
        ),
        6.dp,
    )

    // The start axis steps by 1 while every count is under 10; higher counts get labels spaced to
    // fit the chart height, in whole steps. Values are truncated to Int. Day
    // labels on the bottom axis are rotated 90 degrees so that "dd.MM" fits, while month names
    // stay horizontal. The chart scrolls and starts at its end, so the most recent dates are
    // visible first.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberLineCartesianLayer(
                lineProvider =
                    LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(ViewsColor)),
                            pointProvider = LineCartesianLayer.PointProvider.single(viewsPoint)
                        ),
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(ContactsColor)),
                            pointProvider = LineCartesianLayer.PointProvider.single(contactsPoint)
                        ),
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(FavoritesColor)),
                            pointProvider = LineCartesianLayer.PointProvider.single(favoritesPoint)
                        ),
                    ),
            ),
            marker = rememberDefaultCartesianMarker(
                label = rememberTextComponent(
                    color = MaterialTheme.colorScheme.onSurface,
                    textSize = 12.sp,
                    background = rememberShapeComponent(
                        fill = fill(MaterialTheme.colorScheme.surfaceVariant),
                        shape = Shape.Rectangle,
                    ),
                    padding = Insets(4f),
                ),
                labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
            ),
            startAxis = VerticalAxis.rememberStart(
                line = null,
                label = rememberAxisLabelComponent(color = textColor),
                valueFormatter = CartesianValueFormatter { context, value, verticalAxisPosition ->
                    value.toInt().toString()
                },
                guideline = null,
                itemPlacer = VerticalAxis.ItemPlacer.step(step = {
                    // An automatic step under 10 would be fractional, and Int labels would repeat.
                    if ((sortedPoints.maxOfOrNull { maxOf(it.views, it.contacts, it.favorites) } ?: 0) < 10) 1.0 else null
                })
            ),
            bottomAxis = HorizontalAxis.rememberBottom(
                line = null,
                label = rememberAxisLabelComponent(color = textColor),
                labelRotationDegrees = if (isMonthly) 0f else 90f,
                valueFormatter = CartesianValueFormatter { context, value, verticalAxisPosition ->
                    val index = value.toInt()
                    // x values outside the data, such as a fractional or padding position that
                    // truncates to an index past either end, get an empty label instead of
                    // throwing.
                    if (index !in sortedPoints.indices) {
                        ""
                    } else {
                        // Epoch day 0 is the first day of the epoch year; each added unit moves
                        // forward one calendar day.
                        val epochDay = sortedPoints[index].epochDay
                        val date = LocalDate.ofEpochDay(epochDay)
                        if (isMonthly) {
                            // Short month name in the device locale. Points in the same month
                            // produce the same name.
                            DateTimeFormatter.ofPattern("MMM", Locale.getDefault()).format(date)
                        } else {
                            // Day then month, zero-padded, so the 5th of March renders as "05.03".
                            // The rotation set above keeps these narrow labels from overlapping.
                            DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault()).format(date)
                        }
                    }
                },
            ),
        ),
        modelProducer = modelProducer,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        scrollState = rememberVicoScrollState(scrollEnabled = true, initialScroll = Scroll.Absolute.End)
    )
}
