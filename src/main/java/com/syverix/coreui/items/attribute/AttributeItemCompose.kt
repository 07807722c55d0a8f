/*
 * Renders a list of attributes as one horizontally scrolling line of text, each with an optional
 * icon. AttributesRow places each item and the splitter text that follows it. AttributeCompose
 * draws a single attribute as an icon loaded with Coil, followed by its value and unit.
 */
package com.syverix.coreui.items.attribute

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
    // An empty list emits nothing, so no LazyRow is laid out at all.
    if (attributes.isNotEmpty()) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size0x)
        ) {
            // Each item wraps an attribute and its trailing splitter in one Row, so the two scroll
            // together. The index is needed to find the last item: with three attributes,
            // lastIndex is 2, so splitters appear after items 0 and 1.
            itemsIndexed(attributes) { index, attribute ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AttributeCompose(textColor, attribute)
                    // Splitter goes between attributes, not after the last one
                    if (index < attributes.lastIndex) {
                        // The splitter text comes from the attribute before it, so one list can
                        // mix splitters. The fixed width with centring keeps every gap the same.
                        Text(
                            text = attribute.splitter,
                            modifier = Modifier.width(Dimens.size4x),
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body2,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AttributeCompose(textColor: Color, attribute: Attribute, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null URL and an empty URL both skip the image, so the text then starts with no end
        // padding in front of it.
        if (!attribute.iconUrl.isNullOrEmpty()) {
            AsyncImage(
                modifier = Modifier
                    .padding(end = Dimens.size1x)
                    .size(Dimens.iconSizeS), contentDescription = null, model = attribute.iconUrl
            )
        }
        // The value and the unit are trimmed, then joined with a single space, so a value of " 12
        // " and a unit of "kg" give "12 kg".
        Text(
            text = listOfNotNull(
                attribute.value.trim(),
                attribute.measureUnit.trim(),
            ).joinToString(separator = " "), color = textColor, style = MaterialTheme.appTypography.body2
        )
    }
}
