package com.syverix.fuelprices.ui.banner

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography

/**
 * Public composable that drives the full MVI lifecycle for the fuel-price banner.
 *
 * ## Responsibilities
 * 1. **Data load** — fires [FuelBannerEvent.LoadBannerData] once on first composition.
 * 2. **Effect routing** — collects [FuelBannerEffect]s and translates them to host [FuelMapAction]s.
 * 3. **Skeleton / content gate** — shows [FuelBannerSkeleton] while loading; [FuelPriceBanner]
 *    when content is ready. Hides entirely if [FuelBannerState.isVisible] is false.
 *
 * Strings are passed in by the caller.
 *
 * @param title           Section header text.
 * @param seeAllText      "See all" CTA label.
 * @param disclaimer      Disclaimer shown below the price rows.
 * @param modifier        Layout modifier.
 * @param model           ViewModel providing state and effects.
 * @param onAction        Optional host-level action handler. Defaults to a no-op.
 */
@Composable
public fun FuelBannerContent(
    title: String,
    seeAllText: String,
    disclaimer: String,
    modifier: Modifier = Modifier,
    model: FuelBannerViewModel,
    onAction: (FuelMapAction) -> Unit = {},
) {
    // Recomposes whenever the view model publishes a new state.
    val state by model.state.collectAsState()

    // Kick off data load once
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the banner enters composition. Leaving and
        // re-entering composition fires the load again.
        model.onEvent(FuelBannerEvent.LoadBannerData)
    }

    // Collect effects and translate to host actions
    LaunchedEffect(Unit) {
        // Suspends for as long as the banner stays in composition. The key never changes, so this
        // keeps the onAction captured at first composition even if the caller later passes a
        // different lambda.
        model.effect.collect { effect ->
            when (effect) {
                is FuelBannerEffect.NavigateToFuelMap -> {
                    onAction(FuelMapAction.NavigateToFuelMap)
                }

                is FuelBannerEffect.TrackAnalytics -> {
                    onAction(
                        FuelMapAction.TrackAnalytics(
                            effect.eventName,
                            effect.params,
                        ),
                    )
                }
            }
        }
    }

    when {
        // Loading is checked first, so the skeleton shows while loading even when isVisible is
        // false.
        state.isLoading -> FuelBannerSkeleton(modifier = modifier)

        // Nothing is emitted here, so the modifier goes unused and the banner takes no space.
        !state.isVisible -> { /* hidden — nothing rendered */
        }

        else -> FuelPriceBanner(
            title = title,
            seeAllText = seeAllText,
            disclaimer = disclaimer,
            state = state,
            onClick = { model.onEvent(FuelBannerEvent.BannerClicked) },
            modifier = modifier,
        )
    }
}

// ─── FuelPriceBanner ─────────────────────────────────────────────────────────

/**
 * The loaded-state banner card.
 *
 * Height is driven by content. The outer [Column] carries a combined `contentDescription`
 * listing the title and every price.
 */
@Composable
internal fun FuelPriceBanner(
    title: String,
    seeAllText: String,
    disclaimer: String,
    state: FuelBannerState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With title "Fuel" and one price labelled "Diesel" at "1.50", this gives "Fuel. Diesel from
    // 1.50. Tap to view fuel price map". With no prices it gives "Fuel. Tap to view fuel price
    // map".
    val bannerAccessibilityDesc = buildString {
        append(title)
        state.prices.forEach { price ->
            append(". ${price.label} from ${price.formattedPrice}")
        }
        append(". Tap to view fuel price map")
    }

    // Modifier order matters here. The shadow comes before clip, so the blur can draw past the
    // rounded bounds. The clip comes before background and clickable, so the fill and the touch
    // ripple keep the 8 dp corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fuelBannerShadow(8.dp, Color.Black.copy(alpha = 0.08f))
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .clickable(onClick = onClick)
            .semantics { contentDescription = bannerAccessibilityDesc }
            .testTag("home_fuel_banner"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Header row ────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight makes the title take the leftover width and keeps the see-all label at the
            // end.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("home_fuel_banner_title"),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h3,
            )
            Text(
                text = seeAllText,
                modifier = Modifier.testTag("home_fuel_banner_see_all"),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body2,
            )
        }

        Spacer(Modifier.height(4.dp))

        // ── Price rows ────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
        ) {
            // Rows follow list order. An empty list leaves this column empty, but the spacers
            // around it still add their height.
            state.prices.forEach { price ->
                FuelPriceRow(label = price.label, formattedPrice = price.formattedPrice)
            }
        }

        Spacer(Modifier.height(8.dp))

        // ── Disclaimer ────────────────────────────────────────────────────
        Text(
            text = disclaimer,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                .testTag("home_fuel_banner_disclaimer"),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.captionSm,
        )
    }
}

// ─── FuelPriceRow ────────────────────────────────────────────────────────────

/**
 * A single fuel-type row with 2 dp vertical padding.
 *
 * [label] and [formattedPrice] arrive already formatted.
 */
@Composable
internal fun FuelPriceRow(
    label: String,
    formattedPrice: String,
    modifier: Modifier = Modifier,
) {
    // Every row shares this test tag, so tests have to match it as a list, not a single node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .testTag("home_fuel_banner_price_row"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight pushes the price to the trailing edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
        Text(
            text = formattedPrice,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.copy(fontWeight = FontWeight.Medium),
        )
    }
}

// ─── FuelBannerSkeleton ──────────────────────────────────────────────────────

/**
 * Placeholder shown while data is loading.
 *
 * Rendered as a 80 dp block with a background-secondary fill.
 */
@Composable
internal fun FuelBannerSkeleton(modifier: Modifier = Modifier) {
    // Fixed at 80 dp, so the height can differ from the loaded banner. There is no shadow or click
    // handling while loading.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .testTag("home_fuel_banner_skeleton")
            .semantics { contentDescription = "Loading fuel prices" },
    )
}

// ─── fuelBannerShadow helper ─────────────────────────────────────────────────

/**
 * Draws a soft drop shadow behind the content using two blurred rounded rectangles.
 */
private fun Modifier.fuelBannerShadow(
    cornerRadius: Dp,
    shadowColor: Color,
): Modifier = this.drawBehind {
    // Converted to pixels for the canvas. The caller passes 8 dp, the same as the clip shape, so
    // the shadow corners line up.
    val r = cornerRadius.toPx()
    val blur = BlurMaskFilter.Blur.NORMAL
    val offsetY = 4.dp.toPx()

    // Inner shadow (tight, 6 dp blur)
    drawContext.canvas.apply {
        drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = r,
            radiusY = r,
            paint = Paint().apply {
                // BlurMaskFilter is set on the framework paint, reached through asFrameworkPaint.
                // The blur radius is in pixels, so 6 dp at density 2 is 12 px.
                asFrameworkPaint().apply {
                    isAntiAlias = true
                    color = shadowColor.toArgb()
                    maskFilter = BlurMaskFilter(6.dp.toPx(), blur)
                }
            },
        )
    }

    // Outer shadow (wide, 16 dp blur, downward offset)
    drawContext.canvas.apply {
        // Shifted down by offsetY, so at density 3 the wide shadow sits 12 px lower and shows
        // mostly below the card.
        drawRoundRect(
            left = 0f,
            top = offsetY,
            right = size.width,
            bottom = size.height + offsetY,
            radiusX = r,
            radiusY = r,
            paint = Paint().apply {
                asFrameworkPaint().apply {
                    isAntiAlias = true
                    color = shadowColor.toArgb()
                    maskFilter = BlurMaskFilter(16.dp.toPx(), blur)
                }
            },
        )
    }
}
