/*
 * Draws a brand-picking screen from a BrandSelectState and reports user actions back as
 * BrandSelectEvent values through onEvent, keeping no state of its own. The Scaffold body picks
 * one of three branches: a loading spinner, an error panel with retry, or the content column. The
 * content column stacks a search row, the selected-chips block, an optional limit warning and a
 * scrolling list. In that list, a popular-brands section can appear above the all-brands section.
 * Two private helpers draw the search row and the section headers.
 */
package com.syverix.carsmultiselect.ui.screen.brand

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.syverix.carsmultiselect.ui.common.ApplyBar
import com.syverix.carsmultiselect.ui.common.CatalogRow
import com.syverix.carsmultiselect.ui.common.SelectedChipsBlock
import com.syverix.carsmultiselect.ui.common.serverText
import com.syverix.carsmultiselect.ui.resources.Res
import com.syverix.carsmultiselect.ui.resources.cars_ms_all_brands_section
import com.syverix.carsmultiselect.ui.resources.cars_ms_brand_title
import com.syverix.carsmultiselect.ui.resources.cars_ms_error_description
import com.syverix.carsmultiselect.ui.resources.cars_ms_error_retry
import com.syverix.carsmultiselect.ui.resources.cars_ms_error_title
import com.syverix.carsmultiselect.ui.resources.cars_ms_limit_reached
import com.syverix.carsmultiselect.ui.resources.cars_ms_popular_brands
import com.syverix.carsmultiselect.ui.resources.cars_ms_search_hint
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
 * Everything shown comes from state, so a tap changes nothing on screen until the caller passes a
 * new state. For example, a checkbox stays as row.isSelected says until the handler of ToggleBrand
 * updates it.
 */
@Composable
fun BrandSelectScreen(
    state: BrandSelectState,
    onEvent: (BrandSelectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The toolbar and ApplyBar sit outside the when, so Back and Apply stay reachable during
    // loading and error as well as in the normal content.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = stringResource(Res.string.cars_ms_brand_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = { onEvent(BrandSelectEvent.Back) },
            )
        },
        bottomBar = {
            ApplyBar(
                state = state.applyCount,
                onClick = { onEvent(BrandSelectEvent.Apply) },
                serverText = state.uiTexts.apply,
            )
        },
    ) { paddingValues ->
        when {
            // Branches are tested in order, so if isLoading and isError are both true the spinner
            // is shown and the error panel is not.
            state.isLoading -> Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgressIndicator()
            }
            // The retry button only sends Retry; reloading the data and clearing isError are left
            // to whoever handles that event.
            state.isError -> TemporaryProblem(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                title = stringResource(Res.string.cars_ms_error_title),
                text = stringResource(Res.string.cars_ms_error_description),
                buttonText = stringResource(Res.string.cars_ms_error_retry),
                onClick = { onEvent(BrandSelectEvent.Retry) },
            )
            else -> Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            ) {
                // The row is not an input field: tapping anywhere on it only sends OpenSearch, and
                // its text is shown as a hint in the secondary text color.
                BrandSearchRow(
                    text = serverText(
                        state.uiTexts.searchPlaceholder,
                        Res.string.cars_ms_search_hint,
                    ),
                    onClick = { onEvent(BrandSelectEvent.OpenSearch) },
                )
                // Chip taps send RemoveChip with the tapped chip, and the reset action sends
                // Reset; the count and labels come straight from state.
                SelectedChipsBlock(
                    selectedCount = state.selectedCount,
                    chips = state.chips,
                    onReset = { onEvent(BrandSelectEvent.Reset) },
                    onChipClick = { onEvent(BrandSelectEvent.RemoveChip(it)) },
                    texts = state.uiTexts,
                )
                // The warning is placed above the weighted list, so when it appears it pushes the
                // list down rather than scrolling with it.
                if (state.isLimitReached) {
                    Text(
                        text = serverText(
                            state.uiTexts.limitError,
                            Res.string.cars_ms_limit_reached,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                        color = MaterialTheme.colorScheme.accentNegative,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
                // weight(1f) gives the list whatever height is left after the search row, chips
                // and warning, and the list scrolls within that space.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    if (state.showPopularBlock) {
                        // The popular header and its rows are added only when showPopularBlock is
                        // true; when it is false, the list begins with the all-brands header.
                        item(key = "header_popular") {
                            BrandSectionHeader(
                                text = serverText(
                                    state.uiTexts.popularBrandsHeader,
                                    Res.string.cars_ms_popular_brands,
                                ),
                            )
                        }
                        // Keys carry a section prefix because the same brand can appear in both
                        // lists, and LazyColumn needs unique keys. For example, brand id 7 becomes
                        // "popular_7" here and "all_7" below. The checkbox sends ToggleBrand,
                        // while a tap on the row sends OpenModels; the chevron is drawn only when
                        // hasModels is true.
                        items(
                            items = state.popular,
                            key = { "popular_${it.brand.id}" },
                            contentType = { "brand_row" },
                        ) { row ->
                            CatalogRow(
                                title = row.brand.name,
                                subtitle = row.brand.adsCountStr,
                                checked = row.isSelected,
                                imageUrl = row.brand.logoUrl,
                                showChevron = row.brand.hasModels,
                                showImage = true,
                                onCheckedChange = { onEvent(BrandSelectEvent.ToggleBrand(row.brand)) },
                                onClick = { onEvent(BrandSelectEvent.OpenModels(row.brand)) },
                                modifier = Modifier.padding(horizontal = Dimens.size4x),
                            )
                        }
                    }
                    // This header is always added, even when state.all is empty, so the section
                    // title shows without any rows under it.
                    item(key = "header_all") {
                        BrandSectionHeader(
                            text = serverText(
                                state.uiTexts.allBrandsHeader,
                                Res.string.cars_ms_all_brands_section,
                            ),
                        )
                    }
                    // The setup matches the popular rows, and the shared "brand_row" content type
                    // lets row compositions be reused across both sections. Each row's checkbox
                    // reads its own isSelected, so a brand listed twice shows whatever each entry
                    // says.
                    items(
                        items = state.all,
                        key = { "all_${it.brand.id}" },
                        contentType = { "brand_row" },
                    ) { row ->
                        CatalogRow(
                            title = row.brand.name,
                            subtitle = row.brand.adsCountStr,
                            checked = row.isSelected,
                            imageUrl = row.brand.logoUrl,
                            showChevron = row.brand.hasModels,
                            showImage = true,
                            onCheckedChange = { onEvent(BrandSelectEvent.ToggleBrand(row.brand)) },
                            onClick = { onEvent(BrandSelectEvent.OpenModels(row.brand)) },
                            modifier = Modifier.padding(horizontal = Dimens.size4x),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Modifier order matters here. The outer padding comes before clip, so that margin lies outside
 * the rounded background. clickable follows clip and background, so the ripple stays inside the
 * rounded shape. The last padding insets the icon and text within the tappable area.
 */
@Composable
private fun BrandSearchRow(
    text: String,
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
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
    ) {
        // contentDescription is null, so accessibility services skip the icon; the Text beside it
        // gives the readable label.
        Icon(
            imageVector = ArrowsAndActions24.IcSearch,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
    }
}

/**
 * The horizontal inset of size4x matches the padding given to each CatalogRow, so headers line up
 * with the rows below them.
 */
@Composable
private fun BrandSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.h3.medium,
    )
}
