/*
 * Builds a filter card in Jetpack Compose from a single `SuperFiltersState.UiState`. `SuperFilter`
 * stacks a location row, category tabs, two category rows, one row per fast filter, a price row
 * with an all-filters button, and a search button, in that order. None of these composables keeps
 * state of its own. Every tap goes out as a `SuperFilterEvent` through the one `onEvent` callback
 * that is passed down the tree, and the caller is expected to send back a new state. `FilterBox`
 * is the shared row that the location, category, filter and price entries all build on.
 */
package com.syverix.super_filters.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.syverix.bazaraki.R
import com.syverix.models.domain.FastFilter
import com.syverix.palette.getAccentGraphite
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getBackgroundTertiary
import com.syverix.palette.getIconTertiary
import com.syverix.palette.getTextInverted
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.palette.getTextTertiary
import com.syverix.super_filters.presentation.model.SuperFilterCategoryModel
import com.syverix.super_filters.presentation.model.SuperFilterSearchButtonModel
import com.syverix.super_filters.presentation.model.SuperFilterTabCategoryModel
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens
import com.aldenex.compose.NoRippleInteractionSource
import com.aldenex.compose.noRippleClickable

import tj.somon.somontj.view.util.FastFilterUtils

@Composable
fun SuperFilter(
    state: SuperFiltersState.UiState, // <-- The state holding all data
    onEvent: (SuperFilterEvent) -> Unit // <-- The callback for user actions
) {
    // Modifier order matters here: the first two paddings sit outside the clip and background, so
    // they act as outer margins. The last padding sits inside the rounded background and spaces
    // the rows from its edge.
    Column(
        modifier = Modifier
            .padding(top = Dimens.size2x)
            .padding(horizontal = Dimens.size1x)
            .clip(RoundedCornerShape(Dimens.size6x))
            .background(MaterialTheme.colorScheme.getBackgroundSecondary())
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the location row lacks top padding; each later row adds its own top padding, so the
        // gaps between rows come from the children, not from the Column.
        LocationRow(
            state = state,
            onEvent = onEvent
        )

        // Draws nothing when `tabCategoryModel` is null, so the category rows then follow the
        // location row directly.
        TabCategories(
            tabs = state.tabCategoryModel,
            onEvent = onEvent
        )
        FirstLevelCategoryRow(
            state = state,
            onEvent = onEvent
        )
        // May draw nothing. It depends on `secondLevelChildCategories`, not on whether
        // `secondLevelChildCategoryModel` is null.
        SecondLevelCategoryRow(
            state = state,
            onEvent = onEvent
        )

        FiltersRows(
            filters = state.filters,
            onFilterClick = onEvent
        )

        PriceRow(
            priceModel = state.price,
            priceDisplay = state.priceDisplay,
            onEvent = onEvent
        )

        SearchButton(
            model = state.searchButtonModel,
            onSearchClicked = onEvent
        )
    }
}

/**
 * The same `modifier` is applied to every filter row, so a caller's modifier is repeated once per
 * filter, not applied once to the group.
 */
@Composable
fun FiltersRows(
    filters: List<FastFilter>,
    onFilterClick: (SuperFilterEvent) -> Unit,
    modifier: Modifier = Modifier
){
    // `FastFilterUtils.getValue` takes a Context, so the Context is read once here and reused for
    // each filter.
    val context = LocalContext.current

    // A null value from `getValue` becomes an empty string, which makes `FilterBox` show the
    // filter's name in secondary colour as a placeholder.
    filters.forEach { filter ->
        FilterBox(
            value = FastFilterUtils.getValue(context, filter) ?: "",
            name = filter.name,
            hasArrow = true,
            onClick = { onFilterClick(SuperFilterEvent.FilterClicked(filter)) },
            modifier = modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth()
        )
    }
}

/**
 * Shows `value` when it is not empty, otherwise `name` as a placeholder: value "" and name "Price"
 * draws "Price" in secondary colour, while value "100" draws "100" in primary colour. The leading
 * icon, clear icon and dropdown arrow each appear only when their parameter is set.
 */
@Composable
fun FilterBox(
    value: String,
    name: String,
    @DrawableRes iconRes: Int? = null,
    hasArrow: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null
) {
    // The clip comes before the background so the fill has rounded corners. The end padding comes
    // after the click handler, so the padded area is still part of the tap target.
    Row(
        modifier = modifier
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.background)
            .noRippleClickable { onClick() }
            .padding(end = Dimens.size3x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an icon the text starts 2x after it; without one the text gets 4x start padding, so
        // the text inset stays similar in both cases.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.size3x)
                    .size(Dimens.size6x),
                tint = MaterialTheme.colorScheme.getTextTertiary()
            )
        }
        // `weight(1f)` makes the text take all the width left over, which pushes the clear and
        // arrow icons to the end. Long text is cut to one line with an ellipsis.
        Text(
            text = value.ifEmpty { name },
            modifier = Modifier
                .padding(
                    start = (iconRes?.let { Dimens.size2x } ?: Dimens.size4x),
                )
                .weight(1f),
            color = if (value.isEmpty())
                MaterialTheme.colorScheme.getTextSecondary()
            else
                MaterialTheme.colorScheme.getTextPrimary(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.getAppTypography().body2
        )
        // The close icon has its own click handler that calls `onClear`, separate from the row's
        // `onClick`.
        if (onClear != null) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .size(Dimens.size6x)
                    .noRippleClickable { onClear() },
                tint = MaterialTheme.colorScheme.getTextTertiary()
            )
        }
        if (hasArrow) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_dropdown_24),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size6x),
                tint = MaterialTheme.colorScheme.getTextTertiary()
            )
        }
    }
}

/**
 * The price box takes the remaining width, and a thin divider and the all-filters button sit at
 * its right.
 */
@Composable
fun PriceRow(
    priceModel: FastFilter,
    priceDisplay: String,
    onEvent: (SuperFilterEvent) -> Unit,
    modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(top = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once and used twice: as the placeholder text and as the name of the filter sent in
        // the click event.
        val priceText = stringResource(R.string.price)
        // The event carries a copy of `priceModel` whose name is replaced by the localized "price"
        // label, not `priceModel` itself.
        FilterBox(
            value = priceDisplay,
            name = priceText,
            hasArrow = true,
            onClick = {
                onEvent(
                    SuperFilterEvent.FilterClicked(priceModel.copy(name = priceText))
                )
            },
            modifier = Modifier
                .weight(1f)
        )
        // A `Spacer` used as a vertical divider: 1dp wide and 6x tall, with 4x of empty space on
        // each side.
        Spacer(
            modifier = Modifier
                .padding(horizontal = Dimens.size4x)
                .width(Dimens.size1dp)
                .height(Dimens.size6x)
                .background(MaterialTheme.colorScheme.getBackgroundTertiary())
        )
        AllFiltersButton(onEvent = onEvent)
    }
}

/**
 * The whole button area is clickable and sends `SearchButtonClicked` carrying the current `model`.
 * The title is a fixed string resource; only the subtitle comes from the model.
 */
@Composable
fun SearchButton(
    model: SuperFilterSearchButtonModel,
    onSearchClicked: (SuperFilterEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = Dimens.size4x)
            .fillMaxWidth()
            .height(Dimens.size14x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.getAccentGraphite())
            .noRippleClickable {
                onSearchClicked(SuperFilterEvent.SearchButtonClicked(model))
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.super_filter_search_button),
            color = MaterialTheme.colorScheme.getTextInverted(),
            style = MaterialTheme.getAppTypography().body1
        )
        // An empty subtitle is left out entirely, so the title stays vertically centred on its
        // own.
        if (model.subtitle.isNotEmpty()) {
            Text(
                text = model.subtitle,
                color = MaterialTheme.colorScheme.getIconTertiary(),
                style = MaterialTheme.getAppTypography().body2
            )
        }
    }
}

/**
 * Always drawn, even when the model is null; `CategoryRow` then shows the generic category
 * placeholder. The click event carries the model as it is, null included.
 */
@Composable
fun FirstLevelCategoryRow(
    state: SuperFiltersState.UiState,
    onEvent: (SuperFilterEvent) -> Unit
) {
    val firstLevelChildCategoryModel = state.firstLevelChildCategoryModel

    CategoryRow(
        model = firstLevelChildCategoryModel,
        onCategoryClick = {
            onEvent(
                SuperFilterEvent.FirstLevelCategoryClicked(
                    firstLevelChildCategoryModel
                )
            )
        }
    )
}

/**
 * Visibility depends on the list of second-level categories, so a null model with a non-empty list
 * still draws the row with the placeholder text.
 */
@Composable
fun SecondLevelCategoryRow(
    state: SuperFiltersState.UiState,
    onEvent: (SuperFilterEvent) -> Unit
) {
    val secondLevelChildCategoryModel = state.secondLevelChildCategoryModel
    if (state.secondLevelChildCategories.isNotEmpty()) {
        CategoryRow(
            model = secondLevelChildCategoryModel,
            onCategoryClick = {
                onEvent(
                    SuperFilterEvent.SecondLevelCategoryClicked(
                        secondLevelChildCategoryModel
                    )
                )
            }
        )
    }
}

/**
 * `selectedIndex` must be a valid index into `categories`, because the indicator indexes
 * `tabPositions` with it and `TabRow` receives it as the selected tab.
 */
@Composable
fun TabCategories(
    tabs: SuperFilterTabCategoryModel?,
    onEvent: (SuperFilterEvent) -> Unit
) {
    if (tabs == null) return
    val selectedIndex = tabs.selectedIndex
    // Read once, then used as the row's container colour and as the unselected tabs' content
    // colour.
    val backgroundTertiary = MaterialTheme.colorScheme.getBackgroundTertiary()

    // `RoundedCornerShape(50)` is a 50 percent corner radius, which gives both the track and the
    // indicator a pill shape. The indicator is 8x tall and shifted up 8dp.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .padding(top = Dimens.size2x)
            .height(Dimens.size10x)
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.getBackgroundTertiary())
            .padding(Dimens.size1x),
        containerColor = backgroundTertiary,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[tabs.selectedIndex])
                    .height(Dimens.size8x)
                    .offset(y = (-8).dp)
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.getAccentGraphite())
            )
        },
        tabs = {
            tabs.categories.forEachIndexed { index, tab ->
                val selected = tabs.selectedIndex == index

                // `zIndex(1f)` draws the tab content above the graphite indicator. Selected text
                // uses the inverted colour so it stays readable on that indicator.
                Tab(
                    selected = selected,
                    onClick = {
                        if (!selected) {
                            // Only unselected tabs send an event, so tapping the current tab does
                            // nothing. The event carries both the index and the category at that
                            // index.
                            onEvent(
                                SuperFilterEvent.TabCategoryClicked(
                                    index,
                                    tabs.categories[index]
                                )
                            )
                        }
                    },
                    modifier = Modifier.zIndex(1f),
                    text = {
                        Text(
                            text = tab.title,
                            color = if (selected)
                                MaterialTheme.colorScheme.getTextInverted()
                            else
                                MaterialTheme.colorScheme.getTextPrimary(),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.getAppTypography().body2
                        )
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = backgroundTertiary,
                    interactionSource = NoRippleInteractionSource()
                )
            }
        }
    )
}

/**
 * The icon draws its own 12x by 14x rounded box. The inner 16dp/12dp padding is applied after the
 * click handler, so the whole box responds to taps. `AllFiltersClicked` carries no data.
 */
@Composable
fun AllFiltersButton(
    onEvent: (SuperFilterEvent) -> Unit
) {
    Icon(
        painter = painterResource(R.drawable.ic_filters_24),
        contentDescription = null,
        modifier = Modifier
            .height(Dimens.size12x)
            .width(Dimens.size14x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.getBackgroundTertiary())
            .noRippleClickable { onEvent(SuperFilterEvent.AllFiltersClicked) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        tint = MaterialTheme.colorScheme.getTextPrimary()
    )
}

/**
 * Passes an empty `name`, so when there is no location text the row shows only the pin icon.
 */
@Composable
fun LocationRow(
    state: SuperFiltersState.UiState,
    onEvent: (SuperFilterEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Name and unit are joined with a space and then trimmed. Name "X" with unit "" gives "X
    // ".trim() = "X"; two empty parts give "", which shows no text. The clear icon appears only
    // while `isSelected` is true.
    FilterBox(
        value = "${state.location.name} ${state.location.measureUnit}".trim(),
        name = "",
        iconRes = R.drawable.ic_location_24,
        hasArrow = false,
        onClick = { onEvent(SuperFilterEvent.LocationClicked) },
        modifier = modifier.fillMaxWidth(),
        onClear = if (state.location.isSelected) {
            { onEvent(SuperFilterEvent.LocationCleared) }
        } else null
    )
}

/**
 * A null model, or a model with a null title, turns into an empty value, so the row falls back to
 * the generic category string as its placeholder.
 */
@Composable
fun CategoryRow(
    model: SuperFilterCategoryModel?,
    onCategoryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FilterBox(
        value = model?.title ?: "",
        name = stringResource(R.string.title_activity_category),
        hasArrow = true,
        onClick = onCategoryClick,
        modifier = modifier
            .padding(top = Dimens.size2x)
            .fillMaxWidth(),
    )
}
