/*
 * Draws the search screen purely from a SearchState and sends every user action back as a
 * SearchEvent through onEvent, so it keeps no state of its own. A toolbar with a back action sits
 * on top and an apply bar at the bottom. Between them are the query field, the block of selected
 * chips and an optional limit warning. Below that is exactly one of three things: an empty-result
 * message, a list of brand and model suggestions, or blank space. The toolbar title is
 * scopeBrandName when it is set, otherwise the generic search title.
 */
package com.syverix.carsmultiselect.ui.screen.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.carsmultiselect.ui.common.ApplyBar
import com.syverix.carsmultiselect.ui.common.CatalogRow
import com.syverix.carsmultiselect.ui.common.SelectedChipsBlock
import com.syverix.carsmultiselect.ui.common.serverText
import com.syverix.carsmultiselect.ui.resources.Res
import com.syverix.carsmultiselect.ui.resources.cars_ms_empty
import com.syverix.carsmultiselect.ui.resources.cars_ms_limit_reached
import com.syverix.carsmultiselect.ui.resources.cars_ms_search_hint
import com.syverix.carsmultiselect.ui.resources.cars_ms_search_title
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.accentNegative
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.appTypography

import org.jetbrains.compose.resources.stringResource

/** Экран поиска: поле ввода и подсказки марок/моделей. */
@Composable
fun SearchScreen(
    state: SearchState,
    onEvent: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scaffold hands the space taken by the toolbar and apply bar to the content lambda as
    // padding. The Column applies that padding so the field and list are not drawn underneath
    // either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = state.scopeBrandName ?: stringResource(Res.string.cars_ms_search_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = { onEvent(SearchEvent.Back) },
            )
        },
        bottomBar = {
            ApplyBar(state = state.applyCount, onClick = { onEvent(SearchEvent.Apply) }, serverText = state.uiTexts.apply)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // The field always shows state.query and only reports edits as QueryChanged. The
            // visible text therefore changes only after whoever handles the event updates the
            // state.
            AppTextField(
                value = state.query,
                onValueChange = { onEvent(SearchEvent.QueryChanged(it)) },
                hint = serverText(state.uiTexts.searchPlaceholder, Res.string.cars_ms_search_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                singleLine = true,
                showClear = true,
            )

            // Чипы выбранного.
            SelectedChipsBlock(
                selectedCount = state.selectedCount,
                chips = state.chips,
                onReset = { onEvent(SearchEvent.Reset) },
                onChipClick = { onEvent(SearchEvent.RemoveChip(it)) },
                texts = state.uiTexts,
            )

            // The warning only shows text here. Rows below stay clickable, so any check against
            // the limit has to happen in whatever handles the toggle events.
            if (state.isLimitReached) {
                Text(
                    serverText(state.uiTexts.limitError, Res.string.cars_ms_limit_reached),
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.accentNegative,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                )
            }

            // The result counts as empty only when both lists are empty. For example, zero brands
            // and one model still shows the list with that single model row.
            val isEmptyResult = state.brandSuggestions.isEmpty() && state.modelSuggestions.isEmpty()
            // The empty check must come before the list branch, otherwise an empty LazyColumn
            // would show instead of the message. When isSuggesting is false, neither branch runs
            // and no suggestions are shown, even if the lists have items.
            if (state.isSuggesting && isEmptyResult) {
                Text(
                    serverText(state.uiTexts.empty, Res.string.cars_ms_empty),
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textSecondary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                )
                // The weighted Spacer takes the leftover height, as the LazyColumn does in the
                // other branch. This keeps the content above it pinned to the top in every case.
                Spacer(Modifier.weight(1f))
            } else if (state.isSuggesting) {
                // Brands come first, then models, in one list. The "brand_" and "model_" key
                // prefixes keep keys unique when a brand and a model share the same id, for
                // example both with id 5. Brand rows toggle on the checkbox, open models on tap,
                // and show a chevron only when hasModels is true. Model rows toggle the model,
                // together with its brand, on either a checkbox change or a tap.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Марки.
                    items(
                        items = state.brandSuggestions,
                        key = { "brand_${it.brand.id}" },
                        contentType = { "brand_row" },
                    ) { row ->
                        CatalogRow(
                            title = row.brand.name,
                            subtitle = row.brand.adsCountStr,
                            checked = row.isSelected,
                            imageUrl = row.brand.logoUrl,
                            showChevron = row.brand.hasModels,
                            showImage = true,
                            onCheckedChange = { onEvent(SearchEvent.ToggleBrand(row.brand)) },
                            onClick = { onEvent(SearchEvent.OpenModels(row.brand)) },
                            modifier = Modifier.padding(horizontal = Dimens.size4x),
                        )
                    }
                    // Модели.
                    items(
                        items = state.modelSuggestions,
                        key = { "model_${it.model.id}" },
                        contentType = { "model_row" },
                    ) { row ->
                        CatalogRow(
                            title = row.model.name,
                            subtitle = row.model.adsCountStr,
                            checked = row.isSelected,
                            imageUrl = null,
                            showChevron = false,
                            showImage = false,
                            onCheckedChange = { onEvent(SearchEvent.ToggleModel(row.model, row.brand)) },
                            onClick = { onEvent(SearchEvent.ToggleModel(row.model, row.brand)) },
                            modifier = Modifier.padding(horizontal = Dimens.size4x),
                        )
                    }
                }
            } else {
                // Подсказки не показываются — только заполнитель.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
