/*
 * Renders one row of a payment-type list and a shimmer placeholder row shown while that list
 * loads. The row holds no selection state of its own: the caller passes `selected` and handles
 * `onClick`. Both rows use the same start and end padding, and the row's minimum height equals the
 * placeholder's fixed height, so swapping one for the other keeps the list's spacing.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.syverix.bazaraki.R
import com.syverix.palette.getBackgroundTertiary
import com.syverix.palette.getTextPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect

/**
 * The whole row is one click target, so a tap on the icon, the title or the radio button calls
 * `onClick`.
 */
@Composable
fun PaymentTypeItem(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
    selected: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets applies
    // before the full-width fill, the background and the click area.
    Box(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colorScheme.background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // With `heightIn(min = size14x)`, a row never gets shorter than the loading row, which is
        // fixed at `size14x`.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.size14x)
                .wrapContentHeight()
                .padding(start = Dimens.size4x, end = Dimens.size6x),
            verticalAlignment = CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // `weight(1f)` gives this inner row all the width the radio button leaves free. A long
            // title is then cut to one line with an ellipsis and doesn't push the radio button off
            // the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.size3x)
            ) {
                // The same drawable shows while the image loads and when loading fails, so the
                // icon slot is never empty.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size8x),
                    placeholder = painterResource(R.drawable.ic_image_fill),
                    error = painterResource(R.drawable.ic_image_fill),
                )
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.getTextPrimary(),
                    style = MaterialTheme.getAppTypography().body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The radio button only shows `selected` and gets no click handler here; taps reach
            // the clickable Box around it.
            AppRadioButton(
                modifier = Modifier.size(24.dp),
                selected = selected,
            )
        }
    }
}

@Composable
fun PaymentTypeLoadingItem(modifier: Modifier = Modifier, ) {
    Row(
        Modifier
            .height(Dimens.size14x)
            .fillMaxWidth()
            .padding(start = Dimens.size4x, end = Dimens.size6x),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // `clip` comes before `background`, so the tertiary fill takes the rounded corners.
        ShimmerEffect(
            modifier = Modifier
                .size(Dimens.iconSizeL)
                .clip(shape = RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.getBackgroundTertiary()),
            durationMillis = 1000
        )

        // The start padding comes before `clip` and `background`, so the gap next to the icon
        // placeholder stays unshaded.
        ShimmerEffect(
            modifier = Modifier
                .height(Dimens.size6x)
                .fillMaxWidth()
                .padding(start = Dimens.size3x)
                .clip(shape = RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.getBackgroundTertiary()),
            durationMillis = 1000
        )
    }
}
