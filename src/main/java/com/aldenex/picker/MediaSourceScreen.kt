package com.aldenex.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens

/**
 * Draws a small centered bar above a scrolling list with one row per source, and tapping a row
 * passes that source to onSourceClickAction; the caller's modifier applies only to the outer
 * Column.
 */
@Composable
internal fun MediaSourceScreen(
    modifier: Modifier = Modifier,
    sources: List<MediaSource>,
    onSourceClickAction: (MediaSource) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // The Box has no content, so its size comes only from the width and height. Padding comes
        // before the background, so the gap around the bar stays uncoloured.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.size2x, bottom = Dimens.size1x)
                .width(Dimens.size9x)
                .height(Dimens.size1x)
                .background(
                    MaterialTheme.colorScheme.iconSecondary,
                    RoundedCornerShape(2.dp),
                ),
        )
        LazyColumn(
            modifier = Modifier.padding(top = Dimens.size2x, bottom = Dimens.size8x),
        ) {
            // Each MediaSource is its own key, so sources must not hold equal entries, since
            // duplicate keys make the LazyColumn throw.
            items(
                items = sources,
                key = { it },
            ) { source ->
                MediaPickerListItem(
                    title = source.title,
                    onClick = { onSourceClickAction(source) },
                )
            }
        }
    }
}
