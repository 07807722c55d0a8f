/*
 * Builds the home-evaluation report screen in Jetpack Compose from a
 * HomeEvaluationReportState.UiState, and sends every user gesture back through one onAction
 * callback as HomeEvaluationReportEvent values. HomeEvaluationReportScreen draws the toolbar and
 * then picks one body from loadingType and the tab count: a spinner, a spinner with text, the
 * empty state, or the full report. The loading bodies and the report body start with TabsRow and
 * end with BottomButtons. They receive the screen's ColumnScope so that a weighted child can fill
 * the height between those two parts. The LazyListState for the tab strip is created once at
 * screen level and shared by every body. The consent toggle appears either above the report or
 * inside BottomButtons, never both, depending on isConsentAlternativeLayout.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.consent.HomeEvaluationConsent
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.home_evaluation.report.presentation.model.ChipData
import com.syverix.home_evaluation.report.presentation.model.LoadingType
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.compose.AppCircularProgressIndicator
import com.aldenex.compose.throttledClickable

/**
 * Lays out bedroom statistics three per row. With maxItemsInEachRow = 3 and each cell at one third
 * of the width, seven stats give rows of 3, 3 and 1. The last cell keeps its one-third width at
 * the start of its row instead of stretching. The 0.5dp horizontal padding on each cell leaves a
 * 1dp gap between neighbours, which matches the 1dp vertical spacing between rows. An empty list
 * draws an empty FlowRow.
 */
@Composable
fun BedroomGrid(list: List<BedroomStat>) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        maxItemsInEachRow = 3,
    ) {
        list.forEach { stat ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f / 3)
                    .padding(horizontal = 0.5.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                BedroomItem(stat)
            }
        }
    }
}

/**
 * Draws one rounded stat card with the apartment type as a small label above the count in bold
 * heading style. The count is shown as text exactly as given, so any formatting must already be
 * applied in BedroomStat. End padding is half the start padding, which leaves more room for the
 * value in the narrow one-third cells.
 */
@Composable
fun BedroomItem(stat: BedroomStat) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size2x,
                bottom = Dimens.size4x,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stat.apartmentType,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = stat.count,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h2.bold,
            )
        }
    }
}

/**
 * Draws one pill-shaped chip: a tinted icon loaded by Coil from data.icon, followed by the count.
 * When data.isEmpty is true, the text is a dash instead of data.count, so an empty chip still
 * keeps its shape. The Spacer after the Box is emitted into the caller's layout, not into the
 * chip.
 */
@Composable
fun ChipDrawable(data: ChipData) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(34.dp))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(Dimens.size2x),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            AsyncImage(
                model = data.icon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            )
            Spacer(Modifier.width(Dimens.size2x))
            Text(
                text = if (data.isEmpty) "-" else data.count,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }

    // In ChipsRow's Row this gives a 1x horizontal gap after each chip, including the last one.
    Spacer(Modifier.width(Dimens.size1x))
}

/**
 * Places the chips side by side in a plain Row with no scrolling. The gaps between them come from
 * the trailing Spacer inside ChipDrawable, not from an arrangement here.
 */
@Composable
fun ChipsRow(list: List<ChipData>) {
    Row {
        list.forEach { chip ->
            ChipDrawable(chip)
        }
    }
}

/**
 * Builds the full report body inside the screen's Column: tabs, an optional top consent card, a
 * weighted scrolling area with the estimate card, ads counts and charts, and finally
 * BottomButtons. The caller must pass the Column's scope, because weight and AnimatedVisibility
 * are only available on ColumnScope.
 */
@Composable
fun HomeEvaluationReportContentScreen(
    scope: ColumnScope,
    state: HomeEvaluationReportState.UiState,
    listState: LazyListState,
    onAction: (HomeEvaluationReportEvent) -> Unit
) {
    // Uses the hoisted listState, so the tab strip keeps its scroll position when the screen
    // switches between a loading body and this one.
    TabsRow(list = state.tabs, listState = listState, onAction = onAction)

    // In the alternative layout the consent card sits here above the report. The BottomButtons
    // call further down then gets showConsentToggle as false, so the toggle is never drawn twice.
    if (state.isConsentAlternativeLayout) {
        // Called on ColumnScope so that the 500 ms expand and shrink animate the card's height
        // inside the Column while it fades.
        scope.AnimatedVisibility(
            visible = state.showConsentToggle,
            enter = expandVertically(
                animationSpec = tween(500)
            ) + fadeIn(
                tween(500),
            ),
            exit = shrinkVertically(
                animationSpec = tween(500)
            ) + fadeOut(
                tween(500),
            ),
            label = "topConsentAnimation",
        ) {
            // The card's modifier pads below, then clips, then fills the background, then pads
            // inside. This leaves a 2x gap under the rounded card and 4x of inner padding.
            HomeEvaluationConsent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.size2x)
                    .clip(RoundedCornerShape(Dimens.size4x))
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(Dimens.size4x),
                checked = state.consent == HomeEvaluationConsentType.GIVEN,
                showTrustedExpertsIcon = true,
                onClick = {
                    onAction(
                        HomeEvaluationReportEvent.TrustedExpertsClicked(
                            HomeEvaluationConsentSurface.REPORT
                        )
                    )
                },
                onCheckedChange = { checked ->
                    if (checked) {
                        // Only a change to checked sends an event. Unchecking does nothing here,
                        // so this surface can give consent but never withdraw it.
                        onAction(
                            HomeEvaluationReportEvent.ConsentGiven(
                                HomeEvaluationConsentSurface.REPORT
                            )
                        )
                    }
                }
            )
        }
    }

    // Remembered here so the report keeps its scroll position across recompositions of the state.
    val scrollState = rememberScrollState()

    // weight(1f) needs ColumnScope. It makes the scrolling area take all the height left after the
    // tabs and the consent card, which keeps BottomButtons pinned to the bottom however long the
    // report is.
    with(scope) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The estimate card: header row, price range, description, chips and reliability pill,
            // all on one rounded background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.size4x))
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size3x,
                        end = Dimens.size3x,
                        bottom = Dimens.size4x
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row {
                    // Header row. The label and clock icon keep their natural width, the
                    // updated-date text takes the remaining width, and the refresh button stays at
                    // the end.
                    Text(
                        text = stringResource(R.string.widget_home_evaluation_bazaraki_estimate),
                        modifier = Modifier.padding(
                            top = Dimens.size1x,
                            bottom = Dimens.size2x
                        ),
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body2,
                    )

                    Spacer(Modifier.width(Dimens.size3x))

                    // The 6dp top padding lowers the clock icon to line up with the neighbouring
                    // texts, which have a 1x top padding.
                    Icon(
                        painter = painterResource(R.drawable.ic_clock),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .size(Dimens.size4x),
                        tint = MaterialTheme.colorScheme.textTertiary,
                    )

                    // weight(1f) together with maxLines = 1 and ellipsis lets a long date shrink.
                    // This way it does not push the refresh button off the row.
                    Text(
                        text = stringResource(
                            R.string.widget_home_evaluation_updated,
                            state.updatedDate
                        ),
                        modifier = Modifier
                            .padding(
                                start = 2.dp,
                                top = Dimens.size1x,
                                bottom = Dimens.size2x
                            )
                            .weight(1f),
                        color = MaterialTheme.colorScheme.iconTertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.appTypography.body2,
                    )

                    // Refresh button. It is clipped before clickable so the ripple is round, and
                    // padding comes after clickable so the touch area includes the 2x padding
                    // around the icon. When isRefreshEnabled is false, clicks are ignored and the
                    // icon switches to the tertiary tint.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrowsclockwise),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimens.size1x)
                            .clip(RoundedCornerShape(Dimens.size8x))
                            .clickable(
                                enabled = state.isRefreshEnabled
                            ) {
                                // Sends the event only. Refreshing and any later change to
                                // isRefreshEnabled are handled outside this composable.
                                onAction(HomeEvaluationReportEvent.RefreshClicked)
                            }
                            .background(MaterialTheme.colorScheme.backgroundSecondary)
                            .padding(Dimens.size2x)
                            .size(Dimens.size4x),
                        tint = if (state.isRefreshEnabled) {
                            MaterialTheme.colorScheme.iconPrimary
                        } else {
                            MaterialTheme.colorScheme.iconTertiary
                        }
                    )
                }

                // Price range text, shown exactly as provided by the state.
                Text(
                    text = state.priceRange,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h2.bold,
                )

                Spacer(Modifier.height(Dimens.size4x))

                Text(
                    text = state.propertyDescription,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body1,
                )

                Spacer(Modifier.height(Dimens.size8x))

                // The chips come from state.chips. Chips marked empty show a dash.
                ChipsRow(state.chips)

                Spacer(Modifier.height(Dimens.size2x))

                // Reliability pill. Its background and text colors both come from
                // state.myReliabilityLevel, and the label comes from the separate
                // myReliabilityLevelText field. Tapping it sends EvaluationLevelDescription
                // through throttledClickable.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(34.dp))
                        .throttledClickable(
                            onClick = {
                                onAction(HomeEvaluationReportEvent.EvaluationLevelDescription)
                            }
                        )
                        .background(state.myReliabilityLevel.backgroundColor)
                        .padding(horizontal = Dimens.size2x)
                        .height(Dimens.size8x),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = state.myReliabilityLevelText,
                        color = state.myReliabilityLevel.textColor,
                        style = MaterialTheme.appTypography.body2
                    )
                }
            }
            // Explanatory text under the estimate card. Its 6x bottom padding separates it from
            // the ads block, which may be left out entirely.
            Text(
                text = stringResource(R.string.widget_home_evaluation_property_valuation_description),
                modifier = Modifier.padding(
                    start = Dimens.size2x,
                    top = Dimens.size2x,
                    end = Dimens.size2x,
                    bottom = Dimens.size6x,
                ),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
            // -------------------------------- Ads count

            AdsCountBlock(state)

            // -------------------------------- Ads count

            HomeEvaluationCharts(state.charts, onAction)

            // Bottom breathing room so the last chart is not flush against BottomButtons when
            // scrolled to the end.
            Spacer(Modifier.height(Dimens.size6x))
        }
    }

    // -------------------------------- Button

    BottomButtons(
        consent = state.consent,
        showConsentToggle = state.showConsentToggle && !state.isConsentAlternativeLayout,
        isButtonsEnabled = state.isButtonsEnabled,
        onAction = onAction,
    )
}

/**
 * Draws the location title, the unique-ads total and the bedroom grid for the selected tab. It
 * emits into the caller's scrolling Column, which is why it has no container of its own.
 */
@Composable
fun AdsCountBlock(state: HomeEvaluationReportState.UiState) {
    // If no tab is selected, or the total is null, the function returns before emitting anything.
    // In that case the whole block, including the bedroom grid, is absent.
    val selectedTab = state.selectedTab ?: return
    val countAdsTotal =
        state.countAdsTotal ?: return

    // Location line showing the selected tab's short title next to a pin icon.
    Row(
        modifier = Modifier
            .padding(start = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_location_fill_16),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
        Text(
            text = selectedTab.shortTitle,
            modifier = Modifier.padding(start = 5.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )
    }
    // Spacer between the location line and the totals card.
    Spacer(Modifier.height(Dimens.size2x))
    // Totals card. The label takes the remaining width through weight(1f), which pushes the count
    // to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.widget_home_evaluation_unique_ads),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )

        Text(
            text = countAdsTotal,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h2.bold,
        )
    }

    // A 1dp gap, matching the 1dp spacing inside BedroomGrid, so the totals card and the grid read
    // as one stacked block.
    Spacer(Modifier.height(Dimens.size1dp))
    // Passed to the grid as is. An empty bedroomStat list adds no cells.
    BedroomGrid(state.bedroomStat)
}

/**
 * Loading body without text: the tab strip, a fixed-height spinner card, a weighted spacer, and
 * inert BottomButtons. Keeping the same frame as the report body stops the layout from jumping
 * when loading ends.
 */
@Composable
fun LoadingBox(
    scope: ColumnScope,
    list: List<HomeEvaluationTab>,
    listState: LazyListState,
    onAction: (HomeEvaluationReportEvent) -> Unit
) {
    // Tabs stay clickable while loading because the real onAction is passed through.
    TabsRow(list, listState, onAction)

    // Vertical padding of 120dp gives the spinner card a fixed height that does not depend on the
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = 120.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Centered within the 120dp-padded card by contentAlignment.
        AppCircularProgressIndicator()
    }

    // The weighted spacer fills the leftover height so BottomButtons sits at the bottom, just as
    // the scrolling area does in the report body.
    with(scope) {
        Spacer(Modifier.weight(1f))
    }

    // Consent hidden, buttons disabled and a no-op callback, so nothing at the bottom reacts while
    // data loads.
    BottomButtons(HomeEvaluationConsentType.DO_NOT_SHOW, false, false, {})
}

/**
 * Same frame as LoadingBox, but the card also shows an explanatory text of up to two centered
 * lines under the spinner.
 */
@Composable
fun LoadingWithDescriptionBox(
    scope: ColumnScope,
    list: List<HomeEvaluationTab>,
    listState: LazyListState,
    onAction: (HomeEvaluationReportEvent) -> Unit
) {
    // Tab strip with the shared listState and the real onAction, as in the report body.
    TabsRow(list, listState, onAction)

    // A Column rather than a Box so the spinner and the text stack vertically. Horizontally they
    // are centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spinner placed above the description text.
        AppCircularProgressIndicator()

        // The loading description is limited to two lines, so the card's height stays close to
        // that of LoadingBox.
        Text(
            text = stringResource(R.string.widget_home_evaluation_loading_description),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )
    }

    // Fills the remaining height so the buttons stay at the bottom.
    with(scope) {
        Spacer(Modifier.weight(1f))
    }

    // Inert bottom bar, as in LoadingBox.
    BottomButtons(HomeEvaluationConsentType.DO_NOT_SHOW, false, false, {})
}

/**
 * Bottom panel: an optional animated consent toggle above a row holding the "post an ad" and "more
 * options" buttons. The modifier parameter is applied only to the inner button Row, not to the
 * outer shadowed Column.
 */
@Composable
fun BottomButtons(
    consent: HomeEvaluationConsentType,
    showConsentToggle: Boolean,
    isButtonsEnabled: Boolean,
    onAction: (HomeEvaluationReportEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // shadow comes before clip, so the elevation outline follows the rounded shape and is not cut
    // off by the clip.
    Column(
        modifier = Modifier
            .shadow(
                Dimens.size4x,
                RoundedCornerShape(Dimens.size4x)
            )
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When showConsentToggle changes, the old content slides out and the new one slides in
        // over 500 ms. When it is false, the lambda emits nothing and the panel shrinks to the
        // button row.
        AnimatedContent(
            targetState = showConsentToggle,
            transitionSpec = {
                slideInVertically(
                    animationSpec = tween(
                        durationMillis = 500,
                    ),
                ) togetherWith slideOutVertically(
                    animationSpec = tween(
                        durationMillis = 500,
                    ),
                )
            },
            label = "consentAnimation"
        ) { targetState ->
            if (targetState) {
                // Here showTrustedExpertsIcon is not passed, unlike the top card. The click and
                // check behavior matches the top card: only checking sends ConsentGiven.
                HomeEvaluationConsent(
                    checked = consent == HomeEvaluationConsentType.GIVEN,
                    onClick = {
                        onAction(HomeEvaluationReportEvent.TrustedExpertsClicked(HomeEvaluationConsentSurface.REPORT))
                    },
                    onCheckedChange = { checked ->
                        if (checked) {
                            // Unchecking sends no event, as with the top card.
                            onAction(HomeEvaluationReportEvent.ConsentGiven(HomeEvaluationConsentSurface.REPORT))
                        }
                    },
                    modifier = Modifier.padding(Dimens.size4x)
                )
            }
        }

        // Only the top corners are rounded, so the row looks like a sheet sitting on top of the
        // consent area.
        Row(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topStart = Dimens.size4x,
                        topEnd = Dimens.size4x
                    )
                )
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(
                    start = 14.dp,
                    top = Dimens.size4x,
                    end = 14.dp,
                    bottom = Dimens.size6x
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the primary button all the width the more-options button and the
            // spacer leave free.
            PrimaryButton(
                text = stringResource(R.string.widget_home_evaluation_post_an_ad),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                enabled = isButtonsEnabled,
                onClick = {
                    onAction(HomeEvaluationReportEvent.PostAnAddClicked)
                }
            )

            // Fixed gap between the two buttons.
            Spacer(Modifier.width(Dimens.size4x))

            // Square-ish more-options button sized by Dimens.buttonSize. Zero content padding lets
            // the 8x icon fit inside that height.
            Button(
                onClick = { onAction(HomeEvaluationReportEvent.MoreOptionsClicked) },
                modifier = Modifier.height(Dimens.buttonSize),
                enabled = isButtonsEnabled,
                shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
                colors = if (isButtonsEnabled) {
                    // Enabled: primary background with an accent border, set below.
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
                    )
                } else {
                    // Disabled: the container, the disabled container and the border, set below,
                    // all use backgroundSecondary, the same color as the panel behind them.
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
                        disabledContainerColor = MaterialTheme.colorScheme.backgroundSecondary,
                    )
                },
                border = BorderStroke(
                    2.dp,
                    if (isButtonsEnabled) {
                        // Border shown only while the buttons are enabled.
                        MaterialTheme.colorScheme.accentGraphite
                    } else {
                        // The disabled border takes the container color, so no outline is visible.
                        MaterialTheme.colorScheme.backgroundSecondary
                    }
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // The icon tint switches between primary and tertiary together with
                // isButtonsEnabled.
                Icon(
                    painter = painterResource(R.drawable.ic_dots_three_vertical),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size8x),
                    tint = if (isButtonsEnabled) {
                        // Enabled icon tint.
                        MaterialTheme.colorScheme.textPrimary
                    } else {
                        // Disabled icon tint.
                        MaterialTheme.colorScheme.textTertiary
                    },
                )
            }
        }
    }
}

/**
 * Entry composable. It fills the screen with a secondary background and stacks the toolbar above
 * whichever body the state selects.
 */
@Composable
fun HomeEvaluationReportScreen(
    state: HomeEvaluationReportState.UiState,
    onAction: (HomeEvaluationReportEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda forwards BackClicked. The vector resource is used as the navigation
        // icon.
        AppToolbar(
            title = stringResource(R.string.widget_home_evaluation_my_valuations),
            navigationIcon = ImageVector.vectorResource(
                R.drawable.ic_arrow_back_24
            ),
        ) {
            onAction(HomeEvaluationReportEvent.BackClicked)
        }

        // Created above the branch below, so the tab strip keeps its scroll position when
        // loadingType changes and a different body is composed.
        val listState = rememberLazyListState()

        // The loadingType branches take priority. Only in the remaining cases does the tab count
        // decide between the empty state and the report.
        when (state.loadingType) {
            // The Column's own scope is passed as this, so the body can use weight.
            LoadingType.DEFAULT -> LoadingBox(this, state.tabs, listState, onAction)
            // Same arguments as LoadingBox. Only the card content differs.
            LoadingType.WITH_DESCRIPTION -> LoadingWithDescriptionBox(
                this,
                state.tabs,
                listState,
                onAction
            )

            else -> {
                // With no tabs there is nothing to report. The empty-state screen receives only
                // onAction, with no scope or listState.
                if (state.tabs.isEmpty()) {
                    HomeEvaluationReportEmptyStateScreen(onAction)
                } else {
                    // Tabs are present and loading is over, so the full report is shown.
                    HomeEvaluationReportContentScreen(
                        scope = this,
                        state = state,
                        listState = listState,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Horizontal strip: a fixed "new evaluation" button followed by a scrolling list of tabs. End
 * padding is zero so the tabs can scroll right up to the screen edge.
 */
@Composable
fun TabsRow(
    list: List<HomeEvaluationTab>,
    listState: LazyListState,
    onAction: (HomeEvaluationReportEvent) -> Unit
) {
    // Background and padding match the screen, so the strip blends into the area above the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(
                start = Dimens.size2x,
                top = Dimens.size3x,
                end = 0.dp,
                bottom = Dimens.size3x
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Clipped before clickable so the ripple stays round. The background color is chosen by
        // isSystemInDarkTheme, not by the MaterialTheme scheme.
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.size8x))
                .clickable {
                    // Sends NewEvaluationClicked on every tap.
                    onAction(HomeEvaluationReportEvent.NewEvaluationClicked)
                }
                .background(
                    if (isSystemInDarkTheme()) {
                        // Dark theme background for the button.
                        MaterialTheme.colorScheme.backgroundPrimary
                    } else {
                        // Light theme background for the button.
                        MaterialTheme.colorScheme.buttonSecondary
                    }
                )
                .padding(Dimens.size2x)
                .size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )

        // Gap between the plus button and the first tab.
        Spacer(Modifier.width(Dimens.size1x))

        // With an empty list, only the plus button is drawn and no LazyRow is created.
        if (list.isNotEmpty()) {
            // Uses the hoisted listState, so the scroll offset is shared across every body that
            // shows tabs.
            LazyRow(
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items are keyed by uuid, so every tab's uuid must be unique in the list. Compose
                // rejects duplicate keys in a lazy list.
                items(
                    list.size,
                    key = { index -> list[index].uuid }
                ) { index ->
                    val item = list[index]

                    // Each item also emits the trailing Spacer from Tabs, which spaces the tabs
                    // apart.
                    Tabs(item, onAction)
                }
            }
        }
    }
}

/**
 * Draws one tab as a pill Button. A tap sends ValuationSelected with the tab's uuid, even when the
 * tab is already selected.
 */
@Composable
fun Tabs(tab: HomeEvaluationTab, onAction: (HomeEvaluationReportEvent) -> Unit) {

    // The container color follows the system dark setting, in the same way as the plus button in
    // TabsRow.
    Button(
        onClick = {
            onAction(HomeEvaluationReportEvent.ValuationSelected(tab.uuid))
        },
        modifier = Modifier,
        shape = RoundedCornerShape(23.dp),
        colors = if (isSystemInDarkTheme()) {
            // Dark theme tab color.
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.backgroundPrimary,
            )
        } else {
            // Light theme tab color.
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.buttonSecondary,
            )
        },
        border = if (tab.isSelected) {
            // Only the selected tab gets a 1.5dp outline. Unselected tabs pass a null border and
            // so have none.
            BorderStroke(1.5.dp, MaterialTheme.colorScheme.textPrimary)
        } else null,
        contentPadding = PaddingValues(
            horizontal = Dimens.size4x,
            vertical = 10.dp,
        ),
    ) {
        // Shows the tab's short title.
        Text(
            text = tab.shortTitle,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
        )
    }

    // Emitted inside the same lazy item as the button, so every tab, including the last one, is
    // followed by a 1x gap.
    Spacer(Modifier.width(Dimens.size1x))
}
