/*
 * Draws a rounded card with the secondary background color, holding a title, a description in the
 * secondary text color and a full-width AppButton, stacked with fixed spacers between them. The
 * button is the only interactive part, and it calls onButtonClick.
 */
package com.syverix.storybook.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppButton
import com.syverix.typography.appTypography

/**
 * Card with a title, a description and one button, e.g. the "turn on system notifications" banner.
 */
@Composable
fun SettingsWidget(
    title: String,
    description: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
) {
    // Unlike FilterCard, this column does not fill the width by itself, so its width comes from
    // the caller's modifier. Putting the background before the padding keeps the color under the
    // padded area.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary, RoundedCornerShape(Dimens.size3x))
            .padding(Dimens.size4x),
    ) {
        Text(text = title, style = MaterialTheme.appTypography.h4, color = MaterialTheme.colorScheme.textPrimary)
        // The gap under the title is size1x while the gap above the button is size4x, so the title
        // and description read as one block apart from the button.
        Spacer(modifier = Modifier.height(Dimens.size1x))
        Text(text = description, style = MaterialTheme.appTypography.body2, color = MaterialTheme.colorScheme.textSecondary)
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // fillMaxWidth stretches the button to the column's inner width, which is the card width
        // minus size4x on each side.
        AppButton(modifier = Modifier.fillMaxWidth(), text = buttonText, onClick = onButtonClick)
    }
}
