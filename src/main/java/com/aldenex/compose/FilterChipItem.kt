/*
 * Renders one fast-filter chip as a rounded row whose content depends on the filter's type and its
 * current values. rememberFilterChipState dispatches on FilterType to helper builders, and each
 * returns a FilterChipUiState. The row then shows an optional leading icon and optional text,
 * followed by either a close icon when the chip is selected or a dropdown arrow. A row tap reaches
 * onClick at most once per 800 ms, while a tap on the close icon goes to onClear. Range labels
 * read string resources, so state building runs inside composition.
 */
package com.aldenex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.icons._16.arrowsandactions.icExpandMore16
import com.syverix.icons._16.arrowsandactions.icSortDescending16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icSetting
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.R

@Composable
fun FilterChipItem(
    modifier: Modifier = Modifier,
    filter: FastFilter,
    onClick: (FastFilter) -> Unit,
    onClear: (FastFilter) -> Unit,
) {
    // The state is rebuilt on every recomposition: the helper's name says remember, but nothing is
    // cached.
    val state = rememberFilterChipState(filter)

    // The time of the last accepted click is kept across recompositions; starting at 0 lets the
    // first click through.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    val interval = 800L // 0.8 sec

    // Icon-only chips (FILTER, SORTING) get a larger corner radius and equal 2x padding, while
    // text chips get 3x horizontal and 6dp vertical padding.
    Row(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    if (state.leadingIcon != null)
                        88.dp else 22.dp
                )
            )
            .background(
                MaterialTheme.colorScheme.backgroundSecondary
            )
            .clickable {
                val currentTime = currentTimeMillis()
                // This debounces clicks: with clicks at 1000 and 1500 ms, the second is dropped
                // because 500 < 800, and a click at 1800 ms passes.
                if (currentTime - lastClickTime >= interval) {
                    lastClickTime = currentTime
                    onClick(filter)
                }
            }
            .padding(
                horizontal = if (state.leadingIcon != null)
                    Dimens.size2x else Dimens.size3x,
                vertical = if (state.leadingIcon != null)
                    Dimens.size2x else 6.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.leadingIcon != null) {
            Image(
                imageVector = state.leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.iconPrimary
                )
            )
        }
        if (state.text != null) {
            Text(
                text = state.text,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2
            )
        }
        // The close icon has its own clickable, so its taps call onClear directly and do not pass
        // through the row's debounce.
        if (state.isSelected) {
            Image(
                imageVector = ArrowsAndActions16.icClose16,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onClear(filter)
                    }
                    .size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.iconPrimary
                )
            )
        } else if (state.showDropdownIcon) {
            Image(
                imageVector = ArrowsAndActions16.icExpandMore16,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeS),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.colorScheme.iconPrimary
                )
            )
        }
    }
}

@Composable
private fun rememberFilterChipState(filter: FastFilter): FilterChipUiState {
    // Types not listed here fall to else, which shows the filter name with a dropdown arrow and is
    // never selected.
    return when (filter.itemType) {

        FilterType.SINGLE_CHOICE ->
            singleChoiceState(filter)

        FilterType.MULTIPLE_CHOICE ->
            multiChoiceState(filter)

        FilterType.OPTIONS_RANGE,
        FilterType.RANGE ->
            rangeChoiceState(filter)

        FilterType.FILTER ->
            FilterChipUiState(
                text = null,
                isSelected = false,
                showDropdownIcon = false,
                leadingIcon = ArrowsAndActions24.icSetting
            )

        FilterType.SORTING ->
            FilterChipUiState(
                text = null,
                isSelected = false,
                showDropdownIcon = false,
                leadingIcon = ArrowsAndActions16.icSortDescending16
            )

        else ->
            FilterChipUiState(
                text = filter.name,
                isSelected = false,
                showDropdownIcon = true
            )
    }
}

private fun singleChoiceState(filter: FastFilter): FilterChipUiState {
    val value = filter
        .verboseValues
        .firstOrNull()

    // Only the first verbose value is read; a null or empty value means nothing is chosen, so the
    // chip shows the filter name.
    return if (!value.isNullOrEmpty()) {
        FilterChipUiState(
            text = formatSelectedText(filter, value),
            isSelected = true,
            showDropdownIcon = false
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true
        )
    }
}

private fun multiChoiceState(filter: FastFilter): FilterChipUiState {
    val values = filter
        .verboseValues
        .filterNotNull()

    // For example, ["Red", "Blue", "Green"] gives "Red +2", and a single value is shown alone;
    // nulls are dropped before counting.
    val text = when {
        values.size >= 2 ->
            "${values.first()} +${values.size - 1}"

        values.isNotEmpty() ->
            values.first()

        else -> null
    }

    // A lone empty value yields empty text and an unselected chip, while two or more values always
    // produce non-empty text.
    return if (!text.isNullOrEmpty()) {
        FilterChipUiState(
            text = formatSelectedText(filter, text),
            isSelected = true,
            showDropdownIcon = false
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true
        )
    }
}

/**
 * This is composable only because formatRangeValue reads string resources.
 */
@Composable
private fun rangeChoiceState(filter: FastFilter): FilterChipUiState {
    val from = filter.firstVerboseValue
    val to = filter.secondVerboseValue

    // Either bound alone counts as a selection, so a chip with only a minimum is still selected.
    val hasValue = (!from.isNullOrEmpty() || !to.isNullOrEmpty())

    return if (hasValue) {
        FilterChipUiState(
            text = formatSelectedText(filter, formatRangeValue(from, to)),
            isSelected = true,
            showDropdownIcon = false
        )
    } else {
        FilterChipUiState(
            text = filter.name,
            isSelected = false,
            showDropdownIcon = true
        )
    }
}

@Composable
private fun formatRangeValue(from: String?, to: String?): String = when {
    !from.isNullOrEmpty() && !to.isNullOrEmpty() -> "$from - $to"
    from.isNullOrEmpty() && !to.isNullOrEmpty() -> "${stringResource(R.string.to).lowercase()} $to"
    !from.isNullOrEmpty() && to.isNullOrEmpty() -> "${stringResource(R.string.from).lowercase()} $from"
    else -> ""
}

private fun formatSelectedText(filter: FastFilter, value: String): String {
    // When the flag is set, the filter name is prefixed, for example "Price: 10 - 50".
    return if (filter.isDisplayNameForValue) {
        "${filter.name}: $value"
    } else {
        value
    }
}
