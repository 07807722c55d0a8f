/*
 * Renders one step of the home evaluation survey: a header with step progress, a scrolling list
 * whose first row is the location picker followed by one row per feature in the UI state, and a
 * bottom button that advances the survey. Every tap is passed to the single onEvent callback as a
 * HomeEvaluationFeatureStateEvent, and the screen redraws from whatever UiState it receives.
 * Feature and LocationFeature share the same row styling: primary text color once a value exists,
 * secondary color for the unfilled placeholder. A loading overlay is drawn above everything while
 * the state says it is loading.
 */
package com.syverix.home_evaluation.feature_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.home_evaluation.user_info_state.presentation.DoMagicButton
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar

@Composable
fun HomeEvaluationFeatureStateScreen(
    state: HomeEvaluationFeatureState.UiState,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit
) {
    // The Box stacks its children, so the progress bar declared after the Column is drawn on top
    // of the whole step while loading.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle comes from resources, while the title and step counters come from
            // state, and the back arrow emits BackButtonClicked.
            HomeEvaluationHeader(
                model =
                HomeEvaluationHeaderStateModel(
                    subtitle = stringResource(R.string.widget_home_evaluation_survey_subtitle),
                    title = state.title,
                    step = state.step,
                    stepsCount = state.stepsCount
                ),
                onBackClick = { onEvent(HomeEvaluationFeatureStateEvent.BackButtonClicked) }
            )
            // Filling the remaining height lets the bottom-aligned button sit at the bottom of the
            // screen. Because the button is a later child of this Box, it is drawn over the list
            // rather than below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x)
            ) {
                LazyColumn {
                    // The location row is always the first list item and comes before any feature
                    // rows.
                    item {
                        LocationFeature(
                            cityId = state.locationId,
                            locationTitle = state.locationName,
                            onEvent = onEvent
                        )
                    }
                    // Rows are built by index, so three features give indices 0 to 2 after the
                    // location row.
                    items(state.features.size) {
                        Feature(feature = state.features[it], onEvent = onEvent)
                    }
                }
                // On the last step the survey is finished with the evaluation button
                if (state.step == state.stepsCount) {
                    // For example, step 3 of 3 shows DoMagicButton and step 2 of 3 shows
                    // PrimaryButton. Both send the same NextButtonClicked event and share the same
                    // enabled flag.
                    DoMagicButton(
                        onClick = { onEvent(HomeEvaluationFeatureStateEvent.NextButtonClicked) },
                        enabled = state.isNextButtonEnabled,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    )
                } else {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        text = stringResource(R.string.btn_next_step),
                        enabled = state.isNextButtonEnabled,
                        onClick = { onEvent(HomeEvaluationFeatureStateEvent.NextButtonClicked) }
                    )
                }
            }
        }
        // The overlay is toggled only by state.isLoading, with nothing else deciding when it
        // appears.
        FullScreenCircularProgressBar(show = state.isLoading)
    }
}

/**
 * Draws one clickable feature row whose label shows the chosen value when there is one.
 */
@Composable
fun Feature(
    feature: HomeEvaluationFeature,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit
) {
    // An empty selectedValue counts as nothing selected.
    val hasSelected = feature.selectedValue.isNotEmpty()
    // For example, a title of "Floor" with selectedValue "3" is shown as "Floor: 3".
    val title = if (hasSelected) {
        "${feature.title}: ${feature.selectedValue}"
    } else {
        feature.title
    }
    val color = if (hasSelected) {
        MaterialTheme.colorScheme.textPrimary
    } else {
        MaterialTheme.colorScheme.textSecondary
    }
    Row(
        modifier = Modifier
            .padding(top = Dimens.size2x)
            .fillMaxWidth()
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable {
                // The whole feature object is sent with the click, not just its title.
                onEvent(
                    HomeEvaluationFeatureStateEvent.FeatureClicked(
                        feature = feature
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left over after the icon, so a long label is cut to
        // one ellipsized line and the expand icon stays at the right edge.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .weight(1f),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2
        )
        Icon(
            painter = painterResource(R.drawable.ic_expand_more),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Dimens.size1x)
                .padding(end = Dimens.size3x)
                .size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.iconTertiary
        )
    }
}

/**
 * Draws the location row, which shows a placeholder text until a location name is present. cityId
 * may be null.
 */
@Composable
fun LocationFeature(
    cityId: Long?,
    locationTitle: String,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit
) {
    // Only the name decides whether a location is shown, so a non-null cityId with an empty name
    // still displays the placeholder.
    val hasLocation = locationTitle.isNotEmpty()
    val title = if (hasLocation) {
        locationTitle
    } else {
        stringResource(R.string.widget_home_evaluation_location_feature_placeholder)
    }
    val color = if (hasLocation) {
        MaterialTheme.colorScheme.textPrimary
    } else {
        MaterialTheme.colorScheme.textSecondary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable {
                // The raw locationTitle is sent, not the displayed text, so the event carries an
                // empty name and possibly a null id while the placeholder is shown.
                onEvent(
                    HomeEvaluationFeatureStateEvent.LocationClicked(
                        locationId = cityId,
                        locationName = locationTitle
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This row puts its icon before the text, unlike Feature rows, which end with an expand
        // icon.
        Icon(
            painter = painterResource(R.drawable.ic_place),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 14.dp)
                .size(18.dp),
            tint = MaterialTheme.colorScheme.iconTertiary
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = Dimens.size2x),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2
        )
    }
}
