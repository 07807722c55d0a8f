/*
 * Renders a section title row: the bold title is kept to one line and ends in an ellipsis when too
 * long, and a forward arrow can follow it. When a click handler is supplied, the whole row,
 * including its vertical padding, becomes tappable with a ripple.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

@Composable
fun GroupHeaderCompose(
    modifier: Modifier = Modifier,
    headerText: String,
    isShowArrow: Boolean,
    onHeaderClicked: (() -> Unit)? = null,
) {
    // The click is applied to the caller's modifier before the padding is added, so the touch area
    // and ripple cover the padded row and not just the text.
    val clickableModifier =
        if (onHeaderClicked != null) {
            // The interaction source is remembered so that the ripple keeps its state across
            // recompositions while a handler is present.
            val interactionSource = remember { MutableInteractionSource() }
            modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onHeaderClicked,
            )
        } else {
            // Without a handler the modifier passes through unchanged, so no click behaviour or
            // ripple is added.
            modifier
        }

    Row(
        modifier = clickableModifier.padding(vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all the width the arrow leaves free, so a long title is cut
        // with an ellipsis instead of pushing the icon out of the row.
        Text(
            text = headerText,
            style = MaterialTheme.appTypography.h4.bold,
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.size2x),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,

        )
        if (isShowArrow) {
            // The arrow centres itself vertically even though the row aligns its children to the
            // top.
            Icon(
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .align(Alignment.CenterVertically)
                    .padding(start = 2.dp),
                painter = painterResource(R.drawable.ic_arrow_forward_long),
                contentDescription = "Group right arrow",
            )
        }
    }
}
