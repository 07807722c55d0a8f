/*
 * Renders a rounded, clickable promotional card whose background colour and outer spacing depend
 * on the type held in the state. It shows the state's title and subtitle, with a white pill
 * carrying the button text beneath them. A tap anywhere on the card hands the state's type back
 * through onClick, so the caller decides what to open for each type.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

@Composable
fun AskWareAnalyticsBlock(
    state: AskWareAnalyticsBlockState,
    onClick: (type: AskWareType) -> Unit,
    modifier: Modifier = Modifier
) {
    val type = state.type

    // The when has no else branch, so each AskWareType maps to exactly one fixed colour, and
    // adding a new type will not compile until it gets a colour here.
    val backgroundColor = when (type) {
        AskWareType.ASK_WARE_ANALYTICS -> Color(0xFF1E3A5F)
        AskWareType.ASK_WIRE_TOP -> Color(0xFF2E7D32)
    }

    // Padding comes before clip and background, so it acts as an outer margin: the coloured card
    // sits 16dp in from each side. ASK_WARE_ANALYTICS gets 12dp above and 8dp below, and
    // ASK_WIRE_TOP gets 0dp above and 12dp below. Because clip precedes both background and
    // clickable, the colour and the press ripple are both drawn with the 16dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 12.dp else 0.dp,
                end = 16.dp,
                bottom = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 8.dp else 12.dp
            )
            .wrapContentSize()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable {
                // This reports state.type, which is the same value as the local type used for the
                // colour.
                onClick(state.type)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween keeps the text group at the top and the button pill at the bottom whenever
        // the column is taller than its content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.appTypography.h4.bold,
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The subtitle is limited to 65% of the column width, so it wraps early and keeps
                // the right part of the card free of text.
                Text(
                    text = state.subtitle,
                    modifier = Modifier.fillMaxWidth(0.65f),
                    color = Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.appTypography.caption,
                )
            }

            // The first padding sits outside the white background and separates the pill from the
            // subtitle, while the second sits inside it and sets the pill's inner spacing. The
            // pill has no click handler of its own, so taps on it reach the card's clickable.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = state.buttonText,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.appTypography.body2.medium,
                )
            }


        }
    }
}
