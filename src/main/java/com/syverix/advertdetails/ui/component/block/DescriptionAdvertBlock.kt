/*
 * Renders an advert's description card: a heading, an optional row of language tabs, a spinner
 * while a translation loads, and the description text, which can collapse to a line limit.
 * DescriptionAdvertBlock reads everything from DescriptionAdvertBlockState and passes user actions
 * up through onLanguageSelect and onToggleExpand, so the selected language and the expanded state
 * change only when the caller supplies a new state. The code "original" links the tabs to
 * getCurrentText: both treat it, or a null language, as the untranslated text. DescriptionText
 * measures the full text off-screen to decide whether to show the show more/less link.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advert_description_language_original
import com.syverix.advertdetails.ui.resources.description
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.show_more
import com.syverix.palette.Greyscale500
import com.syverix.palette.Transparent
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

import org.jetbrains.compose.resources.stringResource

@Composable
fun DescriptionAdvertBlock(
    state: DescriptionAdvertBlockState,
    onLanguageSelect: (LanguageOptionState) -> Unit,
    onToggleExpand: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_description")
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(Dimens.size4x)
            )
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val headlineStyle = MaterialTheme.appTypography.h3.medium
        Text(
            text = stringResource(Res.string.description),
            color = MaterialTheme.colorScheme.textPrimary,
            style = headlineStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With an empty translations list no tab row is drawn at all, not even the original tab.
        if (state.translations.isNotEmpty()) {
            LanguageTabs(
                currentLanguage = state.currentLanguage,
                translations = state.translations,
                onSelect = onLanguageSelect
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The spinner is drawn above the text rather than in its place, so whatever getCurrentText
        // returns stays visible while the translation loads.
        if (state.isLoadingTranslation) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = Greyscale500,
                )
            }
        }
        val description = getCurrentText(state)
        DescriptionText(
            text = description,
            isExpanded = state.isExpanded,
            collapsedLimit = state.collapsedLimit,
            onToggle = onToggleExpand
        )
    }
}

/**
 * Null and "original" both select originalText. Any other code takes the text of the first
 * translation whose code matches, and an unmatched code falls back to originalText. For example,
 * currentLanguage "de" with only a "fr" translation shows originalText.
 */
private fun getCurrentText(state: DescriptionAdvertBlockState): String {
    if (state.currentLanguage == null || state.currentLanguage == "original") {
        return state.originalText
    }

    return state.translations
        .firstOrNull { it.code == state.currentLanguage }
        ?.text
        ?: state.originalText
}

@Composable
private fun LanguageTabs(
    currentLanguage: String?,
    translations: List<LanguageOptionState>,
    onSelect: (LanguageOptionState) -> Unit
) {
    val original = stringResource(Res.string.advert_description_language_original)
    // This option is built here with the same "original" code that getCurrentText checks, so
    // tapping it hands that code to onSelect like any translation. Its label comes from the
    // localized resource.
    val originalState = LanguageOptionState("original", original)
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
    ) {
        // The original option is always placed first, ahead of the translations in their given
        // order.
        val items = listOf(originalState) + translations
        items(items) { item ->
            val isSelected = if (item.code == "original") {
                currentLanguage == null || currentLanguage == "original"
            } else {
                currentLanguage == item.code
            }
            LanguageTab(
                text = item.languageName,
                isSelected = isSelected,
                onClick = { onSelect(item) }
            )
        }
    }
}

@Composable
private fun LanguageTab(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val style = MaterialTheme.appTypography.caption
    val textColor = MaterialTheme.colorScheme.textPrimaryLink
    // Only the background marks the selected tab; the text colour is the same for every tab.
    val background = if (isSelected) {
        MaterialTheme.colorScheme.backgroundSecondary
    } else {
        Transparent
    }
    Text(
        text = text,
        color = textColor,
        style = style,
        modifier = Modifier
            .background(background, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp)
    )
}

@Composable
private fun DescriptionText(
    text: String,
    isExpanded: Boolean,
    collapsedLimit: Int,
    onToggle: () -> Unit
) {
    val style = MaterialTheme.appTypography.body1
    val measurer = rememberTextMeasurer()
    // Holds the full line count of the text at the current width. It starts at 0, so the toggle
    // stays hidden until the first measurement finishes.
    var realLines by remember { mutableIntStateOf(0) }

    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // The measuring width is the box's maximum width in whole pixels, so the count matches the
        // full-width Text drawn below.
        val widthPx = with(LocalDensity.current) { maxWidth.toPx().toInt() }

        // Measures the full, unclamped line count to decide whether the toggle is needed
        LaunchedEffect(text, style, widthPx) {
            // No maxLines is passed here, so lineCount is the unclamped number of lines. The
            // effect runs again whenever the text, style or width changes.
            val layout = measurer.measure(
                text = AnnotatedString(text),
                style = style,
                constraints = Constraints(maxWidth = widthPx)
            )
            realLines = layout.lineCount
        }

        val textColor = MaterialTheme.colorScheme.textPrimary
        // When expanded, Int.MAX_VALUE in effect removes the limit. When collapsed, the text is
        // cut at collapsedLimit lines and the last line ends in an ellipsis.
        val effectiveMax = if (isExpanded) Int.MAX_VALUE else collapsedLimit

        Column(Modifier.fillMaxWidth()) {
            Text(
                text = text,
                color = textColor,
                style = style,
                maxLines = effectiveMax,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
            )
            // This tests the measured count, not isExpanded, so the link stays visible after
            // expanding and can collapse the text again. For example, with a limit of 5, a 7-line
            // text shows the link, while a text of exactly 5 lines shows none.
            if (realLines > collapsedLimit) {
                Spacer(modifier = Modifier.height(4.dp))
                val label = if (isExpanded) Res.string.show_less else Res.string.show_more
                val linkColor = MaterialTheme.colorScheme.textPrimaryLink
                // noRippleClickable comes before padding, so the vertical padding is part of the
                // tap area.
                Text(
                    text = stringResource(label),
                    color = linkColor,
                    style = style,
                    modifier = Modifier
                        .noRippleClickable(onClick = onToggle)
                        .padding(vertical = Dimens.size2x)
                        .testTag("advert_detail_description_toggle")
                )
            }
        }
    }
}
