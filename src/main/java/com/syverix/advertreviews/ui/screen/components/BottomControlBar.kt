/*
 * Renders a full-width, padded bar on the primary background that turns each BottomControl into a
 * button, in list order. Only controls whose type is "primary_button" produce anything, and every
 * such button, whatever its title, calls the same onPublishClick. An empty list leaves just the
 * padded background.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens

@Composable
fun BottomControlBar(
    controls: List<BottomControl>,
    onPublishClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bottom padding is size6x while the other sides use size4x, which leaves more room below the
    // last button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size4x,
                bottom = Dimens.size6x,
            ),
    ) {
        controls.forEach { control ->
            when (control.type) {
                "primary_button" -> {
                    PrimaryButton(
                        text = control.title,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onPublishClick
                    )
                }
            }
        }
    }
}
