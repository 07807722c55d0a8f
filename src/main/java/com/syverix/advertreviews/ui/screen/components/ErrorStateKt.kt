/*
 * Shows an error message with a retry button beneath it, both centered in the available space. The
 * message comes from the caller as is, while the button label is a localized string. Pressing the
 * button only invokes onRetry, so any reloading is up to the caller.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_retry
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ErrorState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message is shown unchanged, so an empty string leaves only blank space above the
        // button.
        Text(
            text = message,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
        // A fixed vertical gap separates the message from the button.
        Spacer(Modifier.height(Dimens.size4x))
        PrimaryButton(
            text = stringResource(Res.string.reviews_retry),
            onClick = onRetry,
        )
    }
}
