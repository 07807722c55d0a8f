/*
 * Draws a circular badge, filled with backgroundColor, that shows either bold caption text or an
 * icon centred in contentColor. The BadgeContent passed in picks which one is shown, and the
 * circle's size is set here rather than by the content.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syverix.palette.iconWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * The caller's modifier is chained before size, clip and background. As a result, caller padding
 * lands outside the circle, and a size set earlier by the caller constrains the size set here.
 */
@Composable
fun PromotionServiceBadge(
    content: BadgeContent,
    backgroundColor: Color,
    contentColor: Color = iconWhiteApplied,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.size(Dimens.size10x)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        when (content) {
            is BadgeContent.Text -> {
                Text(
                    text = content.text,
                    color = contentColor,
                    style = MaterialTheme.appTypography.caption.bold,
                )
            }
            is BadgeContent.Icon -> {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. The icon is drawn at Dimens.iconSize inside the larger circle.
                Icon(
                    imageVector = content.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = contentColor,
                )
            }
        }
    }
}
