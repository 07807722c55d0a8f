/*
 * Draws a tappable rounded card that stacks a circular icon badge, a bold title and a one-line
 * subtitle. The caller supplies the icon resource, both texts and the click handler. The
 * highlighted flag changes only the subtitle's color and leaves the layout the same.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

@Composable
fun SummaryCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    // The caller's modifier is applied to this outer Surface, so a width or weight set by a parent
    // Row sizes the whole card, and the rounded shape and primary background follow it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(size = Dimens.size4x),
        color = MaterialTheme.colorScheme.backgroundPrimary
    ) {
        // clickable comes before padding, so taps anywhere inside the card, padding included,
        // reach onClick. Putting padding first would shrink the touch area to the content only.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size3x
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed square clipped to a circle, so the secondary background shows as a disc with
            // the icon centred in it.
            Box(
                modifier = Modifier
                    .size(Dimens.size10x)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon, and the
                // title and subtitle carry the card's meaning.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconPrimary
                )
            }

            Spacer(modifier = Modifier.height(Dimens.size3x))
            Text(
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h4.bold
            )

            Spacer(modifier = Modifier.height(Dimens.size1x))
            // With highlighted true the subtitle uses the link color, otherwise the secondary text
            // color. maxLines = 1 cuts off longer subtitles instead of letting the card grow
            // taller.
            Text(
                text = subtitle,
                color = if (highlighted) MaterialTheme.colorScheme.textPrimaryLink else MaterialTheme.colorScheme.textSecondary,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}
