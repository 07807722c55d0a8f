/*
 * Draws one map marker as a rounded, bordered label that shows a single line of text and hands the
 * caller's item back when tapped. A colour set is chosen first from two flags, with selection
 * taking priority over highlighting. It is then fed into a modifier chain that sizes, clips,
 * paints and makes the box clickable before the text is centred inside it.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.getGreyscale0
import com.syverix.palette.getGreyscale200
import com.syverix.palette.getGreyscale600
import com.syverix.palette.getGreyscale800
import com.syverix.palette.getTextBlackApplied
import com.syverix.palette.getTextWhiteApplied
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium
import com.aldenex.Dimens

/**
 * Being generic over T lets onClick return the caller's own item with no lookup. The caller's
 * modifier is placed at the start of the chain, so the width cap, height and shape added after it
 * still apply.
 */
@Composable
fun <T> MapBoxAnnotation(
    text: String,
    item: T,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor: Color
    val borderColor: Color
    val textColor: Color

    // A marker that is both selected and highlighted gets the dark selected colours, because the
    // highlight branch is reached only when isSelected is false.
    if (isSelected) {
        backgroundColor = getGreyscale800()
        borderColor = getGreyscale600()
        textColor = getTextWhiteApplied()
    }
    else if (isHighlighted) {
        backgroundColor = getGreyscale200()
        borderColor = getGreyscale200()
        textColor = getTextBlackApplied()
    }
    else {
        // The default state differs from the highlighted one only in its fill; its border and text
        // colours are the same.
        backgroundColor = getGreyscale0()
        borderColor = getGreyscale200()
        textColor = getTextBlackApplied()
    }

    // Clip comes before background so the fill follows the rounded corners, and clickable also
    // comes after clip so its touch feedback stays inside them. animateContentSize smooths width
    // changes when the text changes, up to the 120 dp cap.
    val annotationModifier =
        modifier
            .wrapContentWidth()
            .widthIn(max = 120.dp)
            .height(Dimens.size6x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(backgroundColor)
            .border(
                width = Dimens.size1dp,
                color = borderColor,
                shape = RoundedCornerShape(Dimens.size2x)
            )
            .clickable(onClick = { onClick(item) })
            .animateContentSize()

    Box(
        modifier = annotationModifier,
        contentAlignment = Alignment.Center
    ) {
        // Once the box reaches 120 dp, longer text is cut to one line with an ellipsis rather than
        // wrapping past the fixed height.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Dimens.size2x),
            color = textColor,
            style = MaterialTheme.getAppTypography().caption.getMedium(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
