/*
 * Builds the price-correction screen: a page entry point wires a ViewModel to a stateless screen,
 * and the screen draws the whole UI from one state object. User actions travel back only as
 * ScorePriceFixEvent values passed to viewModel.onEvent. Navigation effects from the ViewModel go
 * to the caller's onNavigate callback. Texts come from the state's uiTexts map by key, and prices
 * are formatted with the comparison's currency.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.icWarningFill16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundNegative
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.compose.platformImePadding
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ScorePriceFixPage(
    createViewModel: (ScorePriceFixParams) -> ScorePriceFixViewModel,
    params: ScorePriceFixParams,
    onNavigate: (ScorePriceFixEffect) -> Unit
) {
    // The factory lambda runs only when the owner's store has no ViewModel of this type yet, so
    // params take effect only at first creation and a later change is ignored.
    val viewModel = viewModel<ScorePriceFixViewModel> {
        createViewModel(params)
    }
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, the navigation collection starts once per entry into composition and keeps
    // the onNavigate captured at that time; it is cancelled when the page leaves composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate(effect)
        }
    }
    // The screen takes no ViewModel, so it can be shown with any state and event handler.
    ScorePriceFixScreen(state = state, onEvent = { event -> viewModel.onEvent(event) })
}

@Composable
fun ScorePriceFixScreen(
    state: ScorePriceFixState,
    onEvent: (ScorePriceFixEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The toolbar title falls back to an empty string when its uiTexts key is missing, but the
    // save button below is left out entirely in that case.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .platformImePadding(),
        topBar = {
            AppToolbar(
                title = state.uiTexts["score_fix_price_screen_title"].orEmpty(),
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = { onEvent(ScorePriceFixEvent.BackClicked) }
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundPrimary
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives this column the height left after the save button, so only the form
            // scrolls and the button stays pinned at the bottom. Padding is applied after
            // verticalScroll, so it pads the scrolled content rather than the viewport.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PriceAlertChip(state.title)

                // The price comparison, and the advice below it, appear only when priceComparison
                // is non-null. formatPrice binds the comparison's currency code, so values show as
                // for example "1299 EUR".
                state.priceComparison?.let { comparison ->
                    PriceComparisonSection(
                        comparison = comparison,
                        formatPrice = { value -> formatPriceFixValue(value, comparison.currency) },
                        modifier = Modifier.padding(top = Dimens.size4x),
                        imageUrl = state.adImageUrl,
                        recommendedLabel = state.uiTexts["score_fix_recommended_label"].orEmpty(),
                    )
                }

                state.summary?.let { summary ->
                    Text(
                        text = summary,
                        style = MaterialTheme.appTypography.body2.medium,
                        color = MaterialTheme.colorScheme.accentNegative,
                        modifier = Modifier.padding(top = Dimens.size3x)
                    )
                }

                state.priceComparison?.advice?.let { advice ->
                    Text(
                        text = advice,
                        style = MaterialTheme.appTypography.body2,
                        color = MaterialTheme.colorScheme.textSecondary,
                        modifier = Modifier.padding(top = Dimens.size2x)
                    )
                }

                // The field is disabled while saving so the price cannot change mid-request. A
                // non-null errorText both marks the error and supplies its message.
                AppNumberTextField(
                    value = state.priceInput,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.size4x),
                    enabled = !state.isSaving,
                    isError = state.errorText != null,
                    errorText = state.errorText,
                    trailingIcon = state.priceComparison?.currency
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { currency ->
                            {
                                Text(
                                    text = currencySymbolFor(currency),
                                    style = MaterialTheme.appTypography.body1,
                                    color = MaterialTheme.colorScheme.textPrimary,
                                )
                            }
                        },
                    onValueChange = { onEvent(ScorePriceFixEvent.PriceChanged(it)) },
                )
            }

            // Enabling uses isSaveEnabled from state and is not recomputed from the input here;
            // isLoading mirrors isSaving.
            state.uiTexts["score_fix_save"]?.let { buttonText ->
                PrimaryButton(
                    text = buttonText,
                    onClick = { onEvent(ScorePriceFixEvent.SaveClicked) },
                    enabled = state.isSaveEnabled,
                    isLoading = state.isSaving,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.size4x)
                )
            }
        }
    }
}

/**
 * Draws a pill-shaped warning label with an icon and the given title in the negative accent
 * colour.
 */
@Composable
fun PriceAlertChip(title: String, modifier: Modifier = Modifier) {
    // A blank title, including whitespace only, draws nothing at all, so callers need no check of
    // their own.
    if (title.isBlank()) return

    Row(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.backgroundNegative,
                CircleShape
            )
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)
    ) {
        // contentDescription is null because the text beside the icon carries the meaning.
        Icon(
            imageVector = Basic16.icWarningFill16,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.accentNegative
        )
        Text(
            text = title,
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.accentNegative
        )
    }
}

/**
 * Formats a price as a whole number, followed by the currency code after a space when one is
 * given.
 */
fun formatPriceFixValue(value: Double, currency: String): String {
    // toLong truncates toward zero, so 1299.99 gives "1299" and -5.7 gives "-5". NaN gives "0",
    // and values beyond the Long range clamp to its limits.
    val amount = value.toLong().toString()
    return if (currency.isEmpty()) amount else "$amount $currency"
}

// Maps a currency code to its display symbol; unknown codes are shown as they are.
fun currencySymbolFor(code: String): String = when (code) {
    "EUR" -> "\u20ac"
    "JMD" -> "JA$"
    "MNT" -> "\u20ae"
    "TJS" -> "\u0441."
    "TTD" -> "TT$"
    else -> code
}
