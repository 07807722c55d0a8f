/*
 * Draws a screen for picking car models within one brand, built from a ModelSelectState and
 * reporting taps as ModelSelectEvent values through onEvent, so it holds no selection logic
 * itself. A Scaffold frames the body with a back toolbar titled by the brand and an apply bar. The
 * body shows a loading spinner, an error panel with retry, or the content. The content stacks a
 * tappable search field, the selected-chips block, an optional limit warning and a lazy list. That
 * list holds a select-all row, an optional popular section and the full model list. Two small
 * helpers draw the search field and the section headers.
 */
package com.syverix.carsmultiselect.ui.screen.model

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.state.ToggleableState
import com.syverix.carsmultiselect.ui.common.ApplyBar
import com.syverix.carsmultiselect.ui.common.CatalogRow
import com.syverix.carsmultiselect.ui.common.SelectAllRow
import com.syverix.carsmultiselect.ui.common.SelectedChipsBlock
import com.syverix.carsmultiselect.ui.common.serverText
import com.syverix.carsmultiselect.ui.resources.*
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.IcSearch
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.compose.AppCircularProgressIndicator
import com.aldenex.compose.TemporaryProblem
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless entry point: every visual decision comes from state, so the same state always renders
 * the same tree. isLoading is checked before isError, so if both are true the spinner is shown and
 * the retry panel is not.
 */
@Composable
fun ModelSelectScreen(
    state: ModelSelectState,
    onEvent: (ModelSelectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // topBar and bottomBar sit outside the loading/error branching, so the back button and the
    // ApplyBar with state.applyCount stay on screen in all three body states.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.brandName,
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = { onEvent(ModelSelectEvent.Back) },
            )
        },
        bottomBar = {
            ApplyBar(
                state = state.applyCount,
                onClick = { onEvent(ModelSelectEvent.Apply) },
                serverText = state.uiTexts.apply,
            )
        },
    ) { scaffoldPadding ->
        if (state.isLoading) {
            // scaffoldPadding is applied so the spinner is centred in the space between the
            // toolbar and the apply bar, not behind them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                contentAlignment = Alignment.Center,
            ) { AppCircularProgressIndicator() }
        } else if (state.isError) {
            // Unlike the content branch, the error title, text and button label come only from
            // bundled resources, with no server-supplied text.
            TemporaryProblem(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                title = stringResource(Res.string.cars_ms_error_title),
                text = stringResource(Res.string.cars_ms_error_description),
                buttonText = stringResource(Res.string.cars_ms_error_retry),
                onClick = { onEvent(ModelSelectEvent.Retry) },
            )
        } else {
            // Children are laid out top to bottom; only the LazyColumn below scrolls, and the rows
            // above it stay fixed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                verticalArrangement = Arrangement.Top,
            ) {
                // The server placeholder and a bundled fallback are both handed to serverText. The
                // row has no text input; tapping it only sends OpenSearch.
                ModelSearchRow(
                    placeholder = serverText(state.uiTexts.searchPlaceholder, Res.string.cars_ms_search_hint),
                    onClick = { onEvent(ModelSelectEvent.OpenSearch) },
                )

                // Chip taps are reported as RemoveChip carrying the tapped chip, and the reset
                // action as Reset; the block receives the whole uiTexts for its own labels.
                SelectedChipsBlock(
                    selectedCount = state.selectedCount,
                    chips = state.chips,
                    onReset = { onEvent(ModelSelectEvent.Reset) },
                    onChipClick = { chip -> onEvent(ModelSelectEvent.RemoveChip(chip)) },
                    texts = state.uiTexts,
                )

                // The warning is inserted between the chips and the list, so when it appears it
                // pushes the list down rather than overlaying it.
                if (state.isLimitReached) {
                    Text(
                        text = serverText(state.uiTexts.limitError, Res.string.cars_ms_limit_reached),
                        style = MaterialTheme.appTypography.body2,
                        color = MaterialTheme.colorScheme.accentNegative,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                    )
                }

                // weight(1f) gives the list whatever height remains after the fixed rows, which
                // lets it scroll inside the column instead of growing past the screen.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    item(key = "select_all") {
                        // The fallback is made explicit here: if the server template yields an
                        // empty or whitespace-only string, the bundled resource is formatted with
                        // brandName instead.
                        val resolvedSelectAll = state.uiTexts.selectAllInBrand(state.brandName).ifBlank {
                            stringResource(Res.string.cars_ms_select_all_in_brand, state.brandName)
                        }
                        // Maps two booleans to the checkbox tri-state with isSelectAll taking
                        // priority. For example, isSelectAll=true with isSelectAllPartial=true
                        // gives On, false with true gives Indeterminate, and false with false
                        // gives Off.
                        SelectAllRow(
                            label = resolvedSelectAll,
                            state = if (state.isSelectAll) ToggleableState.On else if (state.isSelectAllPartial) ToggleableState.Indeterminate else ToggleableState.Off,
                            adsCountStr = state.selectAllAdsCountStr,
                            onClick = { onEvent(ModelSelectEvent.ToggleSelectAll) },
                            modifier = Modifier.padding(horizontal = Dimens.size4x),
                        )
                    }

                    if (state.showPopularBlock) {
                        item(key = "header_popular") {
                            ModelSectionHeader(
                                serverText(state.uiTexts.popularModelsHeader, Res.string.cars_ms_popular_models),
                            )
                        }
                        // Keys are prefixed with "popular_" and the full list uses "all_". The
                        // same model id can therefore sit in both sections without the
                        // duplicate-key failure LazyColumn raises. Two rows with equal ids inside
                        // one section would still collide.
                        items(
                            count = state.popular.size,
                            key = { idx -> "popular_${state.popular[idx].model.id}" },
                            contentType = { "model_row" },
                        ) { idx ->
                            val row = state.popular[idx]
                            // onClick and onCheckedChange both send ToggleModel and ignore the
                            // checkbox's new value, so the state holder alone decides whether the
                            // model becomes selected. Images and chevrons are turned off for model
                            // rows.
                            CatalogRow(
                                title = row.model.name,
                                subtitle = row.model.adsCountStr,
                                checked = row.isSelected,
                                imageUrl = null,
                                showImage = false,
                                showChevron = false,
                                onClick = { onEvent(ModelSelectEvent.ToggleModel(row.model)) },
                                onCheckedChange = { onEvent(ModelSelectEvent.ToggleModel(row.model)) },
                                modifier = Modifier.padding(start = Dimens.size4x),
                            )
                        }
                    }

                    // Unlike the popular header, this header is emitted unconditionally, so it
                    // appears even when state.all is empty.
                    item(key = "header_all") {
                        ModelSectionHeader(
                            serverText(state.uiTexts.allModelsHeader, Res.string.cars_ms_all_models_section),
                        )
                    }
                    // These rows share the "model_row" contentType with the popular rows, so the
                    // list can reuse row compositions across both sections while scrolling.
                    items(
                        count = state.all.size,
                        key = { idx -> "all_${state.all[idx].model.id}" },
                        contentType = { "model_row" },
                    ) { idx ->
                        val row = state.all[idx]
                        // Same row setup as in the popular section: both callbacks toggle the
                        // model and no image or chevron is shown.
                        CatalogRow(
                            title = row.model.name,
                            subtitle = row.model.adsCountStr,
                            checked = row.isSelected,
                            imageUrl = null,
                            showImage = false,
                            showChevron = false,
                            onClick = { onEvent(ModelSelectEvent.ToggleModel(row.model)) },
                            onCheckedChange = { onEvent(ModelSelectEvent.ToggleModel(row.model)) },
                            modifier = Modifier.padding(start = Dimens.size4x),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Modifier order shapes the field. The first padding acts as an outer margin, then clip and
 * background draw the rounded grey box. clickable comes after clip, so the touch ripple stays
 * inside the rounded shape, and the final padding insets the icon and text within it.
 */
@Composable
internal fun ModelSearchRow(
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ArrowsAndActions24.IcSearch,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
        Text(
            text = placeholder,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
        )
    }
}

/**
 * Full-width section title using the h3 medium style, indented horizontally by the same size4x as
 * the other rows on the screen.
 */
@Composable
internal fun ModelSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = MaterialTheme.appTypography.h3.medium,
        color = MaterialTheme.colorScheme.textPrimary,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
    )
}
