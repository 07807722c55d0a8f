/*
 * Draws a full-width rounded card with the primary background color. It holds a title in the h4
 * style, with the caller's content stacked below it in the same column.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * A titled card that groups the field(s) of one filter, e.g. on the "more filters" screen.
 */
@Composable
fun FilterCard(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is applied before the padding, so the rounded colored shape covers the padded
    // area and the content sits size4x inside its edge; fillMaxWidth is chained after the caller's
    // modifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // The spacing puts size2x between the title and the first content child, and between each
        // pair of content children.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4,
        )
        // The content runs in ColumnScope, so its children can use weight or align within the
        // card.
        content()
    }
}
