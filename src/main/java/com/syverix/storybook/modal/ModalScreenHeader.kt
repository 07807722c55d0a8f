/*
 * Renders a modal screen's title as full-width text in the theme's h3 medium style, at least
 * minHeight tall.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun ModalScreenHeader(
    modifier: Modifier = Modifier,
    title: String,
    maxLines: Int? = 1,
    minHeight: Dp = Dimens.size11x,
) {
    // heightIn sets a floor, and wrapContentHeight then lets shorter text sit vertically centered
    // inside it. For example, a single line shorter than Dimens.size11x is centered, while longer
    // text grows the box. With the default maxLines of 1, an overlong title is cut off with an
    // ellipsis.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .wrapContentHeight(),
        color = MaterialTheme.colorScheme.textPrimary,
        overflow = TextOverflow.Ellipsis,
        // null means no line limit
        maxLines = maxLines ?: Int.MAX_VALUE,
        style = MaterialTheme.appTypography.h3.medium
    )
}
