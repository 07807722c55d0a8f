/*
 * Draws a compact chip with an optional leading icon and a single line of text, both tinted with
 * the caller's colour over the theme's secondary background. Nothing is emitted when the text is
 * blank. Long text is cut to one line with an ellipsis so the chip keeps a one-line height.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.backgroundSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.semiBold
import com.aldenex.Dimens

private val BadgeIconSize = Dimens.size4x

@Composable
internal fun ReviewBadge(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    color: Color,
) {
    // Blank text returns before the Row, so an icon is never drawn on its own and no empty chip
    // occupies space.
    if (text.isBlank()) return
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size2x),
            )
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null icon only the text is placed. Because spacedBy puts space only between
        // children, no leading gap appears.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(BadgeIconSize),
                tint = color
            )
        }
        Text(
            text = text,
            style = MaterialTheme.appTypography.captionMd.semiBold,
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
