/*
 * Renders server-driven bottom controls as a vertical button stack held above the keyboard and
 * navigation bar. Each control maps its type to a button style, and controls of unknown type are
 * dropped. Clicks pass through a per-action ClickThrottler kept in a remembered map before
 * reaching onControlClick.
 */
package com.syverix.postad.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.tokens.ButtonType

@Composable
internal fun BottomControlsBar(
    controls: List<BottomControl>,
    onControlClick: (BottomControl) -> Unit,
) {
    // Nothing is drawn, not even an empty stack, when there are no controls.
    if (controls.isEmpty()) return

    // One throttler per action, so repeated taps on the same action are ignored
    val throttlers = remember { mutableMapOf<BDUIAction, ClickThrottler>() }

    AppButtonStack(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .navigationBarsPadding(),
        layout = ButtonStackLayout.Vertical,
    ) {
        controls.forEach { control ->
            val buttonType = control.type.toButtonType() ?: return@forEach

            AppButton(
                text = control.title,
                onClick = {
                    val throttler = throttlers.getOrPut(control.action) { ClickThrottler() }

                    if (throttler.tryAccept()) {
                        onControlClick(control)
                    }
                },
                type = buttonType,
                enabled = control.isEnabled,
            )
        }
    }
}

/**
 * Exhaustive when, so a new enum entry must be mapped here before this compiles.
 */
private fun BottomControlType.toButtonType(): ButtonType? {
    return when (this) {
        BottomControlType.PRIMARY_BUTTON -> ButtonType.Primary
        BottomControlType.SECONDARY_BUTTON -> ButtonType.Secondary
        BottomControlType.OUTLINED_BUTTON -> ButtonType.Outlined
        BottomControlType.GHOST_BUTTON -> ButtonType.Ghost
        BottomControlType.UNKNOWN -> null
    }
}
