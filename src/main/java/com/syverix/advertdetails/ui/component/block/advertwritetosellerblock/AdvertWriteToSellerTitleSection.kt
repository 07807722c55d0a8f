/*
 * Lays out a top-aligned row with a title and subtitle stacked on the left and a fixed-size icon
 * in a rounded tinted badge on the right, separated by an 8dp gap.
 */
package com.syverix.advertdetails.ui.component.block.advertwritetosellerblock

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ic_ask_seller
import com.syverix.palette.blue200
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun AdvertWriteToSellerTitleSection(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column only the width left after the spacer and icon, so long
        // text wraps rather than pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines and ends in an ellipsis past that, while the
            // subtitle below has no line limit.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.appTypography.h3.bold,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // With a null contentDescription, accessibility services skip the icon. The background is
        // drawn before the padding, so the rounded fill covers the full size while the 8dp padding
        // shrinks only the icon drawn inside it.
        Image(
            painter = painterResource(Res.drawable.ic_ask_seller),
            contentDescription = null,
            modifier =
                Modifier
                    .size(Dimens.size20x)
                    .background(blue200, RoundedCornerShape(Dimens.size10x))
                    .clip(RoundedCornerShape(Dimens.size10x))
                    .padding(8.dp),
        )
    }
}
