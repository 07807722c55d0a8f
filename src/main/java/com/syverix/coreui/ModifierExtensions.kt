/*
 * Rounded logo backdrop: with no color it layers the given default under a 3% greyscale tint,
 * otherwise it fills with the parsed color string.
 */
package com.syverix.coreui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import com.syverix.palette.greyscale900
import com.syverix.storybook.Dimens

fun Modifier.logoBackground(
    logoColor: String,
    defaultBackground: Color
): Modifier {
    // The clip comes first so that every background after it is drawn with rounded corners.
    val modifier = Modifier.clip(RoundedCornerShape(Dimens.size2x))
    return then(
        if (logoColor.isEmpty()) {
            modifier
                .background(defaultBackground)
                .background(greyscale900.copy(alpha = .03f))
        } else {
            // toColorInt throws IllegalArgumentException when the string cannot be parsed as a
            // color.
            modifier.background(Color(logoColor.toColorInt()))
        }
    )
}
