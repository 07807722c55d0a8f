/*
 * Shows text capped at a line limit. When the capped layout reports that text was cut off, a
 * link-styled label appears below it, and clicking the label shows the full text. Expansion is
 * one-way: no code collapses it again. Both flags reset when the text changes because their
 * remembered state is keyed on it.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_show_more
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

/**
 * maxLines is the collapsed limit only; once expanded, the text gets Int.MAX_VALUE lines.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.appTypography.body1,
    color: Color = MaterialTheme.colorScheme.textPrimary,
    maxLines: Int = 3,
) {
    // Keyed on text so a new string starts collapsed.
    var expanded by remember(text) { mutableStateOf(false) }
    // False on the first composition, because it is only set after a layout reports overflow, so
    // the label appears on a later recomposition.
    var hasOverflow by remember(text) { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = color,
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result: TextLayoutResult ->
                // Overflow is only tracked while the text is collapsed
                if (!expanded) hasOverflow = result.hasVisualOverflow
            },
            style = style,
        )
        // For example, five lines of text with maxLines 3 overflow, so the label shows; after a
        // click, expanded hides it whatever hasOverflow holds.
        if (hasOverflow && !expanded) {
            // The click only sets expanded to true.
            Text(
                text = stringResource(Res.string.reviews_show_more),
                modifier = Modifier.clickable { expanded = true },
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body2.medium,
            )
        }
    }
}
