/*
 * Renders a price-comparison section for a listing, either as a density-curve chart built from
 * histogram bins or, without bins, as plain text of the current price and recommended range. The
 * chart path turns bins into normalized heights, then screen points, then a smoothed path. Prices
 * become 0–1 fractions of the bin range, and those fractions place the dashed markers, the
 * thumbnail and the labels. PriceAxisLabels places its labels in list order, so each label is
 * pushed clear of the one before it. The pure helpers at the bottom do the numeric mapping and the
 * compact price formatting.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

import com.syverix.palette.getAccentNegative
import com.syverix.palette.getAccentPositive
import com.syverix.palette.getAccentPrimary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.sellercabinet.domain.model.myads.HistogramBin
import com.syverix.sellercabinet.domain.model.myads.PriceComparison
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium

/**
 * The canvas is padded at the top by half of AVATAR_SIZE inside this height, so the top half of
 * the thumbnail sits above the plotted area.
 */
private val CHART_HEIGHT = Dimens.size20x + Dimens.size15x
private val CURVE_STROKE = 2.dp
private val MARKER_STROKE = 1.dp
private val CURVE_DOT_RADIUS = 5.dp
private val AVATAR_SIZE = 32.dp
private val LABEL_GAP = 4.dp
private val DASH_ON = 3.dp
private val DASH_OFF = 3.dp

/** Current vs recommended prices. Distribution-curve chart when a [PriceComparison.histogram]
 * is available; otherwise a stacked fallback. Renders nothing when there is no data. */
@Composable
fun PriceComparisonSection(
    comparison: PriceComparison,
    formatPrice: (Double) -> String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    recommendedLabel: String = "",
) {
    // Branches are checked in order: a non-empty histogram always wins, any single known price
    // selects the fallback, and with neither the composable emits nothing.
    val histogram = comparison.histogram
    when {
        !histogram.isNullOrEmpty() -> PriceCurveChart(
            bins = histogram,
            current = comparison.current,
            recommendedMax = comparison.recommendedMax,
            imageUrl = imageUrl,
            modifier = modifier,
        )

        // The fallback is chosen when just one recommended bound is known, but
        // RecommendedRangeLabel needs both, so without a current price the column has no visible
        // content.
        comparison.current != null ||
                comparison.recommendedMin != null ||
                comparison.recommendedMax != null -> CurrentVsRecommendedFallback(
            current = comparison.current,
            recommendedMin = comparison.recommendedMin,
            recommendedMax = comparison.recommendedMax,
            formatPrice = formatPrice,
            recommendedLabel = recommendedLabel,
            modifier = modifier,
        )
    }
}

/**
 * Stacks the formatted current price, when present, above the recommended range label.
 */
@Composable
private fun CurrentVsRecommendedFallback(
    current: Double?,
    recommendedMin: Double?,
    recommendedMax: Double?,
    formatPrice: (Double) -> String,
    recommendedLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (current != null) {
            Text(
                text = formatPrice(current),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().body1,
            )
        }
        RecommendedRangeLabel(
            recommendedMin = recommendedMin,
            recommendedMax = recommendedMax,
            formatPrice = formatPrice,
            recommendedLabel = recommendedLabel,
            modifier = Modifier.padding(top = Dimens.size1x),
        )
    }
}

/** Distribution-curve chart: smooth price-density curve, dashed markers at the recommended
 * maximum and at the current price, an optional product thumbnail on the current-price marker,
 * and compact price labels below, each marker label in the color of its marker. */
@Composable
private fun PriceCurveChart(
    bins: List<HistogramBin>,
    current: Double?,
    recommendedMax: Double?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    val accentPositive = MaterialTheme.colorScheme.getAccentPositive()
    val accentNegative = MaterialTheme.colorScheme.getAccentNegative()
    // The range is taken from the first bin's bucketMin and the last bin's bucketMax, so bins are
    // expected in ascending price order. Calling first() and last() is fine because the caller
    // passes only non-empty lists.
    val rangeMin = bins.first().bucketMin
    val rangeMax = bins.last().bucketMax
    // A fraction is null when its price is null or the range is empty or inverted, and a null
    // fraction drops both the marker and the label. Prices outside the range are clamped to the
    // chart edges.
    val recommendedX = priceFraction(recommendedMax, rangeMin, rangeMax)
    val currentX = priceFraction(current, rangeMin, rangeMax)
    val heights = histogramBarHeights(bins)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(CHART_HEIGHT)) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = AVATAR_SIZE / 2),
            ) {
                // Not reached through PriceSectionComparison, since non-empty bins always give
                // non-empty heights.
                if (heights.isEmpty()) return@Canvas
                // size here is the canvas after the top padding, so the points fill only the area
                // below the thumbnail strip.
                val pts = curvePoints(heights, size.width, size.height)
                val curve = smoothCurvePath(pts)

                // The curve runs from x = 0 to x = width when there are two or more points.
                // Closing it down to the bottom corners gives the area under the curve for the
                // gradient fill.
                val fillPath = Path().apply {
                    addPath(curve)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                drawPath(
                    path = fillPath,
                    brush = Brush.verticalGradient(
                        colors = listOf(accentPositive.copy(alpha = 0.25f), Color.Transparent),
                    ),
                )
                drawPath(
                    path = curve,
                    color = accentPositive,
                    style = Stroke(width = CURVE_STROKE.toPx(), cap = StrokeCap.Round),
                )

                // The dash effect is shared by both markers: 3dp drawn, 3dp gap.
                val dash = PathEffect.dashPathEffect(floatArrayOf(DASH_ON.toPx(), DASH_OFF.toPx()))
                if (recommendedX != null) {
                    val xPx = recommendedX * size.width
                    // curveYAt interpolates along the straight segments between the points, so the
                    // dot follows the quadratic curve only approximately.
                    val curveY = curveYAt(pts, xPx)
                    val dot = Offset(xPx, curveY)
                    drawLine(
                        color = accentPositive,
                        start = dot,
                        end = Offset(xPx, size.height),
                        strokeWidth = MARKER_STROKE.toPx(),
                        pathEffect = dash,
                    )
                    drawCircle(color = accentPositive, radius = CURVE_DOT_RADIUS.toPx(), center = dot)
                }
                // Unlike the recommended marker, the current-price marker spans the full canvas
                // height, from the top down to the baseline.
                if (currentX != null) {
                    val xPx = currentX * size.width
                    drawLine(
                        color = accentNegative,
                        start = Offset(xPx, 0f),
                        end = Offset(xPx, size.height),
                        strokeWidth = MARKER_STROKE.toPx(),
                        pathEffect = dash,
                    )
                }
            }

            // Product thumbnail riding on the current-price marker.
            if (!imageUrl.isNullOrBlank() && currentX != null) {
                // The x offset subtracts half the avatar size to center the image on the marker.
                // maxWidth matches the canvas width because the canvas is padded only at the top.
                AppAsyncImage(
                    url = imageUrl,
                    modifier = Modifier
                        .size(AVATAR_SIZE)
                        .offset(x = maxWidth * currentX - AVATAR_SIZE / 2)
                        .border(MARKER_STROKE, accentNegative, CircleShape),
                    contentScale = ContentScale.Crop,
                    shape = CircleShape,
                )
            }
        }

        // Labels show the actual price even when its marker is clamped to an edge. The elvis
        // fallbacks are never used, because a non-null fraction implies a non-null price.
        PriceAxisLabels(
            startLabel = compactAmount(rangeMin),
            recommendedLabel = recommendedX?.let { frac ->
                frac to compactAmount(recommendedMax ?: rangeMin)
            },
            currentLabel = currentX?.let { frac -> frac to compactAmount(current ?: rangeMax) },
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.size1x),
        )
    }
}

/** Compact price labels placed below the chart at their fraction, each in its marker color;
 * clamped to the available width and pushed right so they don't overlap. */
@Composable
private fun PriceAxisLabels(
    startLabel: String,
    recommendedLabel: Pair<Float, String>?,
    currentLabel: Pair<Float, String>?,
    modifier: Modifier = Modifier,
) {
    val accentPositive = MaterialTheme.colorScheme.getAccentPositive()
    val accentNegative = MaterialTheme.colorScheme.getAccentNegative()
    val typography = MaterialTheme.getAppTypography()
    // The order is start, recommended, then current. The placement loop depends on this order,
    // since each label can only be pushed right of the one before it.
    val labels = buildList {
        add(Triple(0f, startLabel, MaterialTheme.colorScheme.getTextSecondary()))
        recommendedLabel?.let { add(Triple(it.first, it.second, accentPositive)) }
        currentLabel?.let { add(Triple(it.first, it.second, accentNegative)) }
    }
    Layout(
        content = {
            labels.forEach { (_, text, color) ->
                Text(
                    text = text,
                    color = color,
                    style = typography.caption,
                    maxLines = 1,
                )
            }
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0)
        // Labels are measured with minWidth set to 0 so each one takes its natural single-line
        // width.
        val placeables = measurables.map { it.measure(looseConstraints) }
        val xs = ArrayList<Int>()
        var cursor = 0
        val gapPx = LABEL_GAP.roundToPx()
        // The first label is pinned at 0, and every other label is centered on its fraction. For
        // example, with maxWidth 300, a start label 30px wide and a 4px gap, the cursor is 34. A
        // recommended label 40px wide at fraction 0.1 would start at 10, is pushed to 34, and
        // leaves the cursor at 78.
        placeables.forEachIndexed { index, placeable ->
            val fraction = labels[index].first
            val unclamped = if (index == 0) 0 else (fraction * constraints.maxWidth - placeable.width / 2f).toInt()
            // The right-edge clamp runs after the push past the cursor, so near the right edge a
            // label can still overlap the one before it.
            val x = unclamped
                .coerceAtLeast(cursor)
                .coerceAtMost((constraints.maxWidth - placeable.width).coerceAtLeast(0))
            xs.add(x)
            cursor = x + placeable.width + gapPx
        }
        // The row is as tall as the tallest label. With no labels the height is 0.
        val height = placeables.maxOfOrNull(Placeable::height) ?: 0
        layout(constraints.maxWidth, height) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(xs[index], 0)
            }
        }
    }
}

@Composable
private fun RecommendedRangeLabel(
    recommendedMin: Double?,
    recommendedMax: Double?,
    formatPrice: (Double) -> String,
    recommendedLabel: String,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn unless both bounds are known.
    if (recommendedMin == null || recommendedMax == null) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading text is shown only when it is non-blank.
        recommendedLabel.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.getTextSecondary(),
                style = MaterialTheme.getAppTypography().caption,
            )
        }
        Text(
            text = "${formatPrice(recommendedMin)} – ${formatPrice(recommendedMax)}",
            color = MaterialTheme.colorScheme.getAccentPrimary(),
            style = MaterialTheme.getAppTypography().body1.getMedium(),
        )
    }
}

/** Y of the curve at screen-x [x], by linear interpolation between the surrounding curve points. */
private fun curveYAt(pts: List<Offset>, x: Float): Float {
    // Points outside the span return the y of the nearest end. Example: points at x 0, 100, 200
    // with y 50, 10, 90 and x = 150 give i = 2, a = (100,10), b = (200,90), so y = 10 + 80 × 0.5 =
    // 50.
    if (pts.isEmpty()) return 0f
    if (x <= pts.first().x) return pts.first().y
    if (x >= pts.last().x) return pts.last().y
    // coerceAtLeast(1) keeps i − 1 a valid index.
    val i = pts.indexOfFirst { it.x >= x }.coerceAtLeast(1)
    val a = pts[i - 1]
    val b = pts[i]
    val span = b.x - a.x
    // A zero span can occur when two points share an x, and a.y is then returned to avoid dividing
    // by zero.
    return if (span > 0f) a.y + (b.y - a.y) * ((x - a.x) / span) else a.y
}

/** Builds a smooth path through [pts] from quadratic segments, each using a point as control
 * and the midpoint to the next point as end. */
private fun smoothCurvePath(pts: List<Offset>): Path {
    val path = Path()
    if (pts.isEmpty()) return path
    path.moveTo(pts.first().x, pts.first().y)
    if (pts.size == 1) return path
    // The first segment's control point equals its start, so it is a straight line to the first
    // midpoint. With points A, B and C, the path goes A to mid(AB), then curves via B to mid(BC).
    for (i in 0 until pts.size - 1) {
        val a = pts[i]
        val b = pts[i + 1]
        val mid = Offset((a.x + b.x) / 2f, (a.y + b.y) / 2f)
        path.quadraticTo(a.x, a.y, mid.x, mid.y)
    }
    // This closes the gap from the last midpoint to the final point, so the path reaches x =
    // width.
    path.lineTo(pts.last().x, pts.last().y)
    return path
}

/** Density-curve points: index space mapped to width, value (taller = higher) mapped to the
 * canvas height with the baseline at the bottom. */
private fun curvePoints(heights: List<Float>, width: Float, height: Float): List<Offset> {
    // A single height is placed at the horizontal center and is not clamped to 0–1, unlike the
    // multi-point case.
    if (heights.size == 1) return listOf(Offset(width / 2f, height * (1f - heights[0])))
    val stepX = width / (heights.size - 1)
    // Example: 5 heights on a 400 × 200 canvas give a step of 100. A height of 0.5 at index 2 maps
    // to (200, 100).
    return heights.mapIndexed { i, h -> Offset(i * stepX, (1f - h.coerceIn(0f, 1f)) * height) }
}

/** Compact-format a price amount. 1 000 000+ ⇒ "M"; 1 000–999 999 ⇒ "k"; otherwise as is.
 * One decimal at most (truncated, comma as separator), none when it is zero. */
fun compactAmount(value: Double): String = when {
    // Example: 1 250 000 becomes 1.25, which is truncated to 1.2 and shown as "1,2M". 2000 gives
    // "2k", and 999.99 gives "999,9".
    value >= 1_000_000.0 -> "${(value / 1_000_000.0).trimAmount()}M"
    value >= 1_000.0 -> "${(value / 1_000.0).trimAmount()}k"
    else -> value.trimAmount()
}

private fun Double.trimAmount(): String {
    // Multiplying by 10, converting to Long, and dividing by 10 truncates toward zero to one
    // decimal place.
    val rounded = (this * 10.0).toLong() / 10.0
    // Whole numbers print with no decimal part, so 3.0 gives "3".
    return if (rounded == rounded.toLong().toDouble()) {
        rounded.toLong().toString()
    } else {
        rounded.toString().replace('.', ',')
    }
}

/** Maps [price] onto the [rangeMin, rangeMax] span as a fraction clamped to [0, 1]; null when no
 * price or a degenerate range. */
fun priceFraction(price: Double?, rangeMin: Double, rangeMax: Double): Float? {
    // Example: range 100–300 with price 250 gives 0.75, and price 400 is clamped to 1.
    if (price == null) return null
    val span = rangeMax - rangeMin
    if (span <= 0.0) return null
    return ((price - rangeMin) / span).toFloat().coerceIn(0f, 1f)
}

/** Each bin's count normalized to 0f–1f against the tallest bin, anchoring the tallest bar at
 * the top and zero-count bins at the baseline. All-zero counts yield all-zero heights. */
fun histogramBarHeights(bins: List<HistogramBin>): List<Float> {
    // An empty list returns an empty list, which PriceCurveChart's canvas guard then skips.
    if (bins.isEmpty()) return emptyList()
    val maxCount = bins.maxOf { it.count }
    if (maxCount <= 0) return List(bins.size) { 0f }
    // Example: counts 2, 8 and 4 give 0.25, 1.0 and 0.5.
    return bins.map { bin -> bin.count.toFloat() / maxCount.toFloat() }
}
