/*
 * Draws the leading element of an input field by branching on the AppInputLeading variant. Both
 * icon variants draw their vector in the caller's tint at a spacing-token size. The avatar variant
 * centres caller-supplied content in a larger box.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.designsystem.tokens.AppSpacing

@Composable
internal fun AppInputLeadingSlot(
    leading: AppInputLeading,
    tint: Color,
) {
    when (leading) {
        is AppInputLeading.Icon24 -> Icon(
            imageVector = leading.image,
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.Size.sm),
            tint = tint,
        )
        is AppInputLeading.Icon32 -> Icon(
            imageVector = leading.image,
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.Size.md),
            tint = tint,
        )
        is AppInputLeading.Avatar40 -> Box(
            modifier = Modifier.size(AppSpacing.Size.lg),
            contentAlignment = Alignment.Center,
        ) {
            // The tint is not passed to the avatar content, so that lambda picks its own colours.
            leading.content()
        }
    }
}
