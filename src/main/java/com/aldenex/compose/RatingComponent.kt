/*
 * Draws a row of star icons for a rating and can report taps as a new rating. RatingComponent
 * clamps the rating to 0..maxRating and works out how much of each star to fill. It stacks two
 * icons per star: a grey base and a tinted copy clipped to that fill. When enabled and given a
 * callback, each star turns the tap position within it into a rating and sends it through
 * onRatingChanged. The caller must feed that value back as rating for the stars to change.
 */
package com.aldenex.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcStarFill
import com.syverix.palette.greyscale300
import com.syverix.palette.textWarning
import kotlin.math.ceil

@Composable
fun RatingComponent(
    rating: Float,
    modifier: Modifier = Modifier,
    allowFractionalRating: Boolean = false,
    maxRating: Int = 5,
    starSize: Dp = 32.dp,
    spacing: Dp = 4.dp,
    activeColor: Color = MaterialTheme.colorScheme.textWarning,
    inactiveColor: Color = greyscale300,
    enabled: Boolean = false,
    onRatingChanged: ((Float) -> Unit)? = null
) {
    // 0 <= rating <= maxRating
    val coercedRating = if (!allowFractionalRating){
        // Rounds up before clamping, so 2.3 shows as 3 full stars and -1 becomes 0.
        ceil(rating).coerceIn(0f, maxRating.toFloat())
    } else {
        rating.coerceIn(0f, maxRating.toFloat())
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (1..maxRating).forEach { i ->
            val starFillFactor = when {
                // Star i covers the range (i-1, i]; for rating 2.4, stars 1 and 2 are full, star 3
                // gets 0.4 and stars 4 and 5 are empty.
                coercedRating >= i -> 1f              // full star
                coercedRating < i - 1 -> 0f           // empty star
                else -> coercedRating - (i - 1)       // partial star (0 <= fill < 1)
            }

            // Taps are handled only when the component is enabled and a callback is supplied;
            // otherwise the stars take no pointer input.
            val tapHandler =  if (onRatingChanged != null && enabled) {
                // The handler is kept between recompositions and rebuilt only when one of these
                // keys changes, including the callback instance itself.
                remember(i, allowFractionalRating, maxRating, onRatingChanged) {
                    PointerInputEventHandler {
                        detectTapGestures { offset ->
                            // Calculate tapped fraction
                            val starWidth = size.width
                            // Here size is the star box in pixels, so tapPercent runs from 0 at
                            // the left edge to 1 at the right.
                            val tapPercent = (offset.x / starWidth)
                            // i-th star has values in range (i-1; i];
                            val newRating = if (!allowFractionalRating){
                                // Tapping star 3 a quarter of the way in gives ceil(2.25) = 3;
                                // fractional mode gives 2.25 instead.
                                ceil(i - 1 + tapPercent)
                            } else {
                                i - 1 + tapPercent
                            }
                            onRatingChanged(
                                newRating.coerceIn(0f, maxRating.toFloat())
                            )
                        }
                    }
                }
            } else null

            val ratingStarModifier = if (tapHandler != null){
                // The remembered handler is passed as the same instance across recompositions.
                Modifier.pointerInput(Unit, tapHandler)
            } else Modifier

            // TopStart stacks the two icons at one origin, so the tinted copy lies exactly over
            // the grey one.
            Box(
                modifier = Modifier
                    .size(starSize)
                    .then(ratingStarModifier),
                contentAlignment = Alignment.TopStart
            ) {
                // Inactive star
                Icon(
                    imageVector = Basic24.IcStarFill,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = inactiveColor
                )
                // Active star (clipped)
                Icon(
                    imageVector = Basic24.IcStarFill,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent(
                            onDraw = remember<ContentDrawScope.() -> Unit>(starFillFactor) {
                                // The lambda is remembered per fill factor. Only the left part of
                                // the icon is drawn, for example 0.4 of a 96px star keeps the left
                                // 38.4px.
                                draw@{
                                    // Clip to partial width of that star's fill factor
                                    clipRect(right = size.width * starFillFactor) {
                                        this@draw.drawContent()
                                    }
                                }
                            }
                        ),
                    tint = activeColor
                )
            }
        }
    }
}
