/*
 * Renders a full-screen, centred error message with a title, explanatory text and an outlined
 * retry button that calls onClick. The content is stacked in a column padded by Dimens.size8x.
 * Spacers set a size2x gap between the two texts and a size6x gap before the button. The button's
 * border, icon tint and label all use brandColor of the current colour scheme, so they stay
 * matched when the theme changes.
 */
package com.syverix.inappwebview.ui.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icRefresh1
import com.syverix.palette.brandColor
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
internal fun ErrorState(
    title: String,
    text: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first so it can limit the space. fillMaxSize with centred
    // arrangement and alignment then keeps the whole group in the middle of that space.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses onSurface while the body uses onSurfaceVariant, which gives the title
        // stronger contrast than the explanation.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(Dimens.size2x))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(Dimens.size6x))
        // widthIn(min = 128.dp) stops a short label from producing a narrow button, while longer
        // labels can still widen it.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.widthIn(min = 128.dp),
            shape = RoundedCornerShape(Dimens.size3x),
            border = BorderStroke(
                width = 1.dp,
                color = brandColor(MaterialTheme.colorScheme)
            ),
            contentPadding = PaddingValues(horizontal = Dimens.size4x)
        ) {
            // A null contentDescription makes the refresh icon decorative, so only buttonText
            // describes the action.
            Icon(
                imageVector = ArrowsAndActions24.icRefresh1,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                tint = brandColor(MaterialTheme.colorScheme),
            )
            // The button lays out its content in a row, so this horizontal spacer separates the
            // icon from the label.
            Spacer(Modifier.width(Dimens.size2x))
            Text(
                text = buttonText,
                color = brandColor(MaterialTheme.colorScheme),
                style = MaterialTheme.appTypography.body1.medium,
            )
        }
    }
}
