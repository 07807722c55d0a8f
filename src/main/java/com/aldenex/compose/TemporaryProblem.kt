/*
 * Draws a full-width column, centered both ways, with an illustration, a centered title and
 * centered body text. An outlined button goes below these only when the caller supplies both a
 * label and a click handler. UpdatePageButton is that button on its own: an arrow icon, a small
 * gap and the label, all in the brand color. It passes the click straight to the caller's lambda.
 * Every spacing and size comes from Dimens, so changing those values restyles the whole block.
 */
package com.aldenex.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcTempProblem
import com.syverix.icons._32.ArrowsAndActions32
import com.syverix.icons._32.arrowsandactions.IcArrowsCounterClockwise32
import com.syverix.palette.brandColor
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun TemporaryProblem(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The padding comes after the caller's modifier, so it sits inside any size or background the
    // caller set. fillMaxWidth then stretches the column across the parent, which gives the
    // horizontal centering room to work.
    Column(
        modifier = modifier
            .padding(
                start = Dimens.size4x,
                top = Dimens.size6x,
                end = Dimens.size4x,
                bottom = Dimens.size12x
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so screen readers skip
        // it and the title text carries the meaning.
        Image(
            imageVector = Basic24.IcTempProblem,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeXXXL)
        )
        Spacer(modifier = Modifier.height(Dimens.size3x))
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            textAlign = TextAlign.Center
        )
        // Both values must be non-null. If only one is given, neither the spacer nor the button is
        // drawn, and the body text ends the column.
        if (buttonText != null && onClick != null) {
            Spacer(modifier = Modifier.height(Dimens.size6x))
            // No modifier is passed here, so the button keeps its natural width and the column's
            // horizontal alignment centers it.
            UpdatePageButton(
                text = buttonText,
                onClick = onClick
            )
        }
    }
}

@Composable
fun UpdatePageButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.size2x),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.brandColor())
    ) {
        // This icon is decorative as well, so the button's spoken label comes only from its text.
        Icon(
            imageVector = ArrowsAndActions32.IcArrowsCounterClockwise32,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.brandColor()
        )
        Spacer(modifier = Modifier.width(Dimens.size2x))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.brandColor(),
            style = MaterialTheme.appTypography.body2
        )
    }
}
