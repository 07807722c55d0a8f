/*
 * Draws one clickable row for the new-project widget. The row holds a 48dp rounded tile whose
 * image Coil loads from the icon string, then a title and description column, then a trailing
 * chevron. A tap anywhere on the row sends WidgetNewProjectEvent.WidgetClicked through onEvent.
 * These composables keep no state of their own and read all their text and the image from
 * WidgetNewProjectItem.
 */
package com.syverix.coreui.items.widget_new_project

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getIconSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.getMedium
import com.aldenex.Dimens

@Composable
fun WidgetNewProjectItemComposable(
    item: WidgetNewProjectItem,
    onEvent: (WidgetNewProjectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the tap area and ripple also cover the 16dp and 8dp
    // padding around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onEvent(WidgetNewProjectEvent.WidgetClicked) }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WidgetIcon(item.icon)
        // weight(1f) gives this column all the width left after the 48dp tile and the chevron, so
        // long text wraps instead of pushing the chevron out of the row.
        TextInfo(item, Modifier.padding(horizontal = 12.dp).weight(1f))
        ChevronRight()
    }
}

@Composable
fun WidgetIcon(icon: String, modifier: Modifier = Modifier) {
    // The modifier order sets the layout: the tile is clipped and filled at 48dp, then padded
    // inside, which leaves 48 − 2×12 = 24dp square for the image.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(Dimens.size6x))
            .background(MaterialTheme.colorScheme.getBackgroundSecondary())
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With FillBounds the image is stretched to the 24dp area without keeping its aspect
        // ratio, and the null description makes screen readers skip it.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Composable
fun TextInfo(item: WidgetNewProjectItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = 1.5.dp, bottom = 2.dp),
            text = item.title,
            style = MaterialTheme.appTypography.body1.getMedium(),
            color = MaterialTheme.colorScheme.getTextPrimary()
        )
        // The two top paddings add up, so the description sits 4 + 1.5 = 5.5dp below the title's
        // own 2dp bottom padding.
        Text(
            item.description,
            modifier = Modifier.padding(top = 4.dp).padding(top = 1.5.dp),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.getTextSecondary(),
        )
    }
}

@Composable
fun ChevronRight() {
    // The chevron is decorative only, and clicks are handled by the enclosing Row.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(com.syverix.storybook.Dimens.iconSize),
        tint = MaterialTheme.colorScheme.getIconSecondary()
    )
}
