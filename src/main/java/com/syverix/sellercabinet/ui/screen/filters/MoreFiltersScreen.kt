/*
 * Renders a filter form that keeps no state of its own: a toolbar with back and clear-all actions,
 * a scrolling column of cards for keyword, location, phone and a from/to price pair, and a bottom
 * apply button. Every shown value is read from MoreFiltersState and every interaction is passed to
 * a caller-supplied lambda, so the caller must feed updated state back in for any change to
 * appear. Picker taps drop keyboard focus before calling their click callback. Price values are
 * shown through the digit-grouping String extension at the bottom.
 */
package com.syverix.sellercabinet.ui.screen.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.filter.FilterCard
import com.syverix.storybook.components.filter.FilterPickerField
import com.syverix.storybook.components.filter.FilterSelectableRow
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.appTypography
import com.aldenex.compose.platformImePadding

/**
 * The keyword field displays state.keyword rather than its own text, so if onKeywordChange does
 * not lead to new state, typed characters will not stay on screen.
 */
@Composable
fun MoreFiltersScreen(
    state: MoreFiltersState,
    texts: FilterMoreTexts,
    onKeywordChange: (String) -> Unit,
    onLocationClick: () -> Unit,
    onLocationClear: () -> Unit,
    onPhoneClick: () -> Unit,
    onPhoneClear: () -> Unit,
    onPriceFromClick: () -> Unit,
    onPriceFromClear: () -> Unit,
    onPriceToClick: () -> Unit,
    onPriceToClear: () -> Unit,
    onApply: () -> Unit,
    onClearAll: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once per composition so each picker's onClick lambda can call clearFocus on the same
    // manager.
    val focusManager = LocalFocusManager.current
    // The content lambda's padding is applied to the scrolling column so its cards sit between the
    // toolbar and the bottom bar instead of under them.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = texts.title,
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = onBack,
                actions = {
                    Text(
                        text = texts.buttonClear,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textSecondary,
                        modifier = Modifier
                            .testTag("more_filters_clear")
                            .clip(shape = RoundedCornerShape(Dimens.size3x))
                            .clickable(onClick = onClearAll)
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                    )
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .platformImePadding()
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The apply button only forwards to onApply; gathering and validating the current
                // filter values is up to the caller.
                PrimaryButton(
                    text = texts.buttonApply,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("more_filters_apply"),
                    color = MaterialTheme.colorScheme.accentGraphite,
                    onClick = onApply,
                )
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one at the end add to the spacedBy gap, so the first and last
            // cards get extra space at the column edges.
            Spacer(Modifier.height(Dimens.size2x))

            // The keyword card is the only one with a text field; the other cards open pickers
            // through callbacks.
            FilterCard(title = texts.keywordLabel) {
                // A null keyword is shown as an empty field, and onValueChange hands over the raw
                // text without trimming.
                AppTextField(
                    value = state.keyword ?: "",
                    onValueChange = onKeywordChange,
                    hint = texts.keywordPlaceholder,
                    modifier = Modifier.testTag("more_filters_keyword"),
                    singleLine = true,
                )
            }

            // Location
            FilterCard(title = texts.locationLabel) {
                // Labels are joined with ", ", e.g. "North" and "South" become "North, South"; an
                // empty selection gives "", which takeIf turns into null so the row shows the
                // placeholder.
                FilterSelectableRow(
                    value = state.selectedLocations
                        .joinToString(", ") { it.label }
                        .takeIf { it.isNotEmpty() },
                    placeholder = texts.locationPlaceholder,
                    onClick = {
                        focusManager.clearFocus()
                        onLocationClick()
                    },
                    onClear = onLocationClear,
                    modifier = Modifier.testTag("more_filters_location"),
                )
            }

            // Phone
            FilterCard(title = texts.phoneLabel) {
                // selectedPhone holds a key, resolved to its label through availablePhones; if no
                // entry matches, the raw key is shown, and a null key shows the placeholder.
                FilterSelectableRow(
                    value = state.selectedPhone
                        ?.let { key -> state.availablePhones.firstOrNull { it.key == key }?.label ?: key },
                    placeholder = texts.phonePlaceholder,
                    onClick = {
                        focusManager.clearFocus()
                        onPhoneClick()
                    },
                    onClear = onPhoneClear,
                    modifier = Modifier.testTag("more_filters_phone"),
                )
            }

            // Price
            FilterCard(title = texts.priceLabel) {
                // Both price fields use weight(1f), so they split the row width equally after the
                // spacing.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null priceFrom shows the placeholder; otherwise the value is regrouped for
                    // display only and the state keeps its own form.
                    FilterPickerField(
                        value = state.priceFrom?.formatWithThousandSeparator(),
                        placeholder = texts.priceFromPlaceholder,
                        onClick = {
                            focusManager.clearFocus()
                            onPriceFromClick()
                        },
                        onClear = onPriceFromClear,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("more_filters_price_from"),
                    )
                    // Same as the from field, but wired to priceTo and its own click and clear
                    // callbacks.
                    FilterPickerField(
                        value = state.priceTo?.formatWithThousandSeparator(),
                        placeholder = texts.priceToPlaceholder,
                        onClick = {
                            focusManager.clearFocus()
                            onPriceToClick()
                        },
                        onClear = onPriceToClear,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("more_filters_price_to"),
                    )
                }
            }

            // Matches the top spacer so the last card does not sit flush against the bottom bar.
            Spacer(Modifier.height(Dimens.size2x))
        }
    }
}

// Keeps only the digits and groups them by three from the right with spaces.
fun String.formatWithThousandSeparator(): String {
    // Any non-digit is dropped, e.g. "12,500" becomes "12500".
    val digits = filter(Char::isDigit)
    // With no digits at all the input comes back unchanged, e.g. "" stays "", rather than becoming
    // an empty grouped string.
    if (digits.isEmpty()) return this
    // Reversing first makes chunked group from the right: "1234567" reverses to "7654321", chunks
    // to "765", "432", "1", joins to "765 432 1", and reverses to "1 234 567".
    return digits.reversed().chunked(3).joinToString(" ").reversed()
}
