/*
 * Draws a full-width rounded image banner with a circular close button in its top-end corner, or
 * nothing at all for resource id 0. Taps on the banner body call onClick and taps on the close
 * button call onClose; hiding the banner afterwards is left to the caller.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.Greyscale0
import com.syverix.palette.IconBlackApplied
import com.aldenex.Dimens

@Composable
fun BusinessBanner(
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // No image resource means there is no banner to show.
    if (imageRes == 0) return

    // Clipping before clickable keeps the press ripple inside the rounded corners instead of the
    // square bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .clickable(onClick = onClick),
    ) {
        // FillWidth scales the image to the banner width and lets its height follow the aspect
        // ratio, so the banner takes its height from the image.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // The first padding offsets the button from the corner; size, clip and background then
        // form the translucent circle that clickable uses as its tap target, and the last padding
        // insets the glyph within that circle. Because this clickable is nested inside the
        // banner's, it receives taps on the circle before the banner does.
        Icon(
            imageVector = ArrowsAndActions24.IcClose,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = Dimens.size2x,
                    end = Dimens.size2x,
                )
                .size(Dimens.iconSize)
                .clip(CircleShape)
                .background(
                    color = Greyscale0.copy(alpha = 0.8f),
                    shape = CircleShape,
                )
                .clickable(onClick = onClose)
                .padding(Dimens.size1x),
            tint = IconBlackApplied,
        )
    }
}
