/*
 * Draws a list of Attribute values as one horizontally scrolling row. AttributesRow walks the list
 * and hands each entry to AttributeCompose, which shows an optional remote icon followed by the
 * trimmed value and unit. Between consecutive entries, AttributesRow adds a fixed-width splitter
 * text taken from the earlier entry.
 */
package com.syverix.advertitem.ui.attribute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun AttributesRow(
    textColor: Color,
    attributes: List<Attribute>,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing at all, so no LazyRow is composed and the modifier is not
    // applied.
    if (attributes.isNotEmpty()) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size0x)
        ) {
            itemsIndexed(attributes) { index, item ->
                AttributeCompose(textColor, item)

                // The splitter is skipped after the final entry, so three attributes give two
                // splitters. Its fixed width and centred alignment give every splitter the same
                // slot.
                if (index < attributes.lastIndex) {
                    Text(
                        modifier = Modifier.width(Dimens.size4x),
                        text = item.splitter,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body2
                    )
                }
            }
        }
    }
}

@Composable
fun AttributeCompose(textColor: Color, attribute: Attribute, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Both null and empty URLs skip the image and its end padding, so the text starts at the
        // row's edge.
        if (!attribute.iconUrl.isNullOrEmpty()) {
            AsyncImage(
                modifier = Modifier
                    .padding(end = Dimens.size1x)
                    .size(Dimens.iconSizeS),
                model = attribute.iconUrl,
                contentDescription = null
            )
        }

        // Trimmed value and unit are joined by one space, and blank parts are dropped. " 120 "
        // with "m" gives "120 m", while "120" with " " gives just "120".
        Text(
            text = listOfNotNull(attribute.value.trim(), attribute.measureUnit.trim())
                .filter { it.isNotEmpty() }
                .joinToString(" "),
            color = textColor,
            style = MaterialTheme.appTypography.body2
        )
    }
}
