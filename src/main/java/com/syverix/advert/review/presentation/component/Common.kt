/*
 * Provides a filled, rounded action button for the review screens, with a fixed height, a graphite
 * accent container and one line of inverted-colour text. Clicks and the enabled flag pass straight
 * to the Material button.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.getAccentGraphite
import com.syverix.palette.getTextInverted
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium
import com.aldenex.Dimens

/**
 * enabled defaults to true; when false the button ignores clicks.
 */
@Composable
fun ActionButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the container colour is overridden, so the disabled container comes from
    // ButtonDefaults. The label colour below is set on the Text directly and stays inverted even
    // when the button is disabled.
    Button(
        onClick = onClick,
        modifier = modifier.height(Dimens.size12x),
        enabled = enabled,
        shape = RoundedCornerShape(Dimens.size3x),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.getAccentGraphite(),
        )
    ) {
        // A single line with an ellipsis keeps long labels from spilling out of the fixed-height
        // button.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.getTextInverted(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.getAppTypography().body1.getMedium(),
        )
    }
}
