/*
 * Draws one catalog list row with two separate tap targets: a padded checkbox on the left and the
 * rest of the row, which calls onClick. The row keeps no state of its own. The checkbox reports
 * the flipped value through onCheckedChange, and it only changes when the caller passes the new
 * checked value back in. Flags turn the image slot, the subtitle and the trailing chevron on or
 * off.
 */
package com.syverix.carsmultiselect.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun CatalogRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    imageUrl: String?,
    showChevron: Boolean,
    showImage: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showSubtitle: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.listItemHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Tapping here sends the inverse of the current value, so checked = true calls
        // onCheckedChange(false). Padding comes after clickable, so the padded area is also
        // tappable.
        Box(
            modifier = Modifier
                .clickable(onClick = { onCheckedChange(!checked) })
                .padding(Dimens.size2x),
            contentAlignment = Alignment.Center
        ) {
            CarsCheckbox(checked = checked)
        }
        // weight(1f) gives this area all width left after the checkbox, and fillMaxHeight makes
        // the whole row height respond to onClick.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(onClick = { onClick() })
                .padding(start = Dimens.size2x, end = Dimens.size4x),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size3x)
        ) {
            if (showImage) {
                if (imageUrl != null) {
                    AppAsyncImage(
                        modifier = Modifier.size(Dimens.size10x),
                        url = imageUrl
                    )
                } else {
                    Spacer(Modifier.size(Dimens.size10x))
                }
            }
            // The title alone takes weight(1f), so it is the part that shrinks and ellipsizes
            // while the subtitle and chevron keep their natural width.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.appTypography.body1
            )
            if (showSubtitle) {
                // The subtitle is cut to one line with no overflow setting.
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2.medium
                )
            }
            if (showChevron) {
                // A null contentDescription marks the chevron as decorative for accessibility
                // services.
                Icon(
                    modifier = Modifier.size(Dimens.iconSize),
                    imageVector = ArrowsAndActions24.IcChevronRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.iconSecondary
                )
            }
        }
    }
}
