/*
 * Renders an advert's description card: a title, an optional row of language tabs, a spinner while
 * a translation loads, and the description text with a show more/less toggle. The caller owns all
 * data through DescriptionAdvertBlockState and gets language and expand events through callbacks;
 * nothing here changes that state. The text comes from getCurrentText, which falls back to the
 * original. The code "original" links the tab row and the text choice, and both treat it the same
 * as a null current language.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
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

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

/**
 * Stateless entry point: a tab click or the expand toggle only calls back, and the block changes
 * only when the caller passes a new state.
 */
@Composable
fun DescriptionAdvertBlock(
    state: DescriptionAdvertBlockState,
    onLanguageChange: (LanguageOptionState) -> Unit,
    onExpandClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок
        Text(
            text = stringResource(id = R.string.description),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Языковые табы (только если есть доступные языки)
        if (state.translations.isNotEmpty()) {
            // When there are no translations, the whole row is skipped, including the "Original"
            // tab.
            LanguageTabs(
                currentLanguage = state.currentLanguage,
                languages = state.translations,
                onLanguageChange = onLanguageChange,
            )
        }

        // This spacer stays even without tabs, so the title is then followed by 16dp of space in
        // total from the two spacers.
        Spacer(modifier = Modifier.height(8.dp))

        // The spinner is shown above the text rather than in place of it, so the description below
        // still shows whatever getCurrentText returns during loading.
        if (state.isLoadingTranslation) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = Greyscale500
                )
            }
        }

        DescriptionText(
            text = state.getCurrentText(),
            isExpanded = state.isExpanded,
            collapsedLines = state.collapsedLimit,
            onExpandClick = onExpandClick
        )
    }
}

@Composable
fun LanguageTabs(
    currentLanguage: String?,
    languages: List<LanguageOptionState>,
    onLanguageChange: (LanguageOptionState) -> Unit,
) {
    // Добавляем опцию "Оригинал"
    val originalTab = LanguageOptionState(
        code = "original",
        languageName = LocalContext.current
            .getString(R.string.advert_description_language_original)
    )
    // The "Original" tab is built on every composition from a string resource and always comes
    // first, before the caller's translations.
    val allLanguages = listOf(originalTab) + languages

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
    ) {
        items(allLanguages) { language ->
            val isSelected = if (language.code == "original") {
                // A null current language counts as the original, so before any choice is made the
                // first tab is the selected one.
                currentLanguage == null || currentLanguage == "original"
            } else {
                currentLanguage == language.code
            }

            LanguageTab(
                text = language.languageName,
                isSelected = isSelected,
                onClick = { onLanguageChange(language) }
            )
        }
    }
}


@Composable
fun DescriptionText(
    text: String,
    isExpanded: Boolean,
    collapsedLines: Int,
    onExpandClick: () -> Unit,
) {
    val textStyle = MaterialTheme.appTypography.body1
    // This flag survives recompositions but is written only while collapsed. When expanded, it
    // keeps its last collapsed value, and the toggle shows anyway because isExpanded is true.
    var needsExpansion by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines,
            style = textStyle,
            onTextLayout = { textLayoutResult ->
                if (!isExpanded) {
                    // For example, text that lays out to 5 lines with collapsedLines = 3
                    // overflows, so the flag becomes true and "show more" appears. Text of 2 lines
                    // sets it to false.
                    needsExpansion = textLayoutResult.hasVisualOverflow
                }
            }
        )

        // The toggle shows "show more" only if collapsed text was cut off, and shows "show less"
        // whenever the block is expanded.
        if (needsExpansion || isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier
                    .noRippleClickable(onClick = onExpandClick)
                    .padding(vertical = 8.dp),
                text = stringResource(
                    id = if (isExpanded) R.string.show_less else R.string.show_more
                ),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = textStyle,
            )
        }
    }
}

@Composable
fun LanguageTab(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val style = MaterialTheme.appTypography.caption
    val color = MaterialTheme.colorScheme.textPrimaryLink
    // Unselected tabs get a transparent background, so the selected one stands out only by its
    // fill.
    val backgroundColor = if (isSelected) {
        MaterialTheme.colorScheme.backgroundSecondary
    } else {
        Transparent
    }

    // The background comes before clickable and padding, so the rounded fill and the click area
    // both include the 8dp padding.
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        color = color,
        style = style
    )
}

/**
 * Chooses the text for the current language. For example, with "en" selected and an English
 * translation whose text is empty, or with a code not found in translations, it returns
 * originalText.
 */
fun DescriptionAdvertBlockState.getCurrentText(): String {
    return if (currentLanguage == null || currentLanguage == "original") {
        originalText
    } else {
        // find gives null when no code matches. takeIf then rejects null or empty text, so the
        // elvis falls back to originalText.
        translations.find { it.code == currentLanguage }?.text.takeIf {
            it.isNullOrEmpty().not()
        } ?: originalText
    }
}
