/*
 * Shows a centred column with a circular spinner tinted with the theme's iconPrimary colour and,
 * optionally, a caption beneath it. The spinner is sized by the size parameter, which defaults to
 * Dimens.iconSize. The caller's modifier is applied to the column only, so the spinner and caption
 * keep their own fixed styling.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun UploadingProgressView(
    modifier: Modifier = Modifier,
    text: String? = null,
    size: Dp = Dimens.iconSize
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = MaterialTheme.colorScheme.iconPrimary,
            strokeWidth = 2.dp,
        )
        // Both the spacer and the caption are emitted only when text is non-null, so a null text
        // leaves the spinner with no trailing gap. An empty string still adds the spacer and an
        // empty Text.
        text?.let {
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = it,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}
