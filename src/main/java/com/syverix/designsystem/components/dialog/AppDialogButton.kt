package com.syverix.designsystem.components.dialog

import com.syverix.designsystem.tokens.ButtonType

/**
 * A single dialog button descriptor.
 *
 * @param label Visible text on the button.
 * @param type Variant of the button, defaults to [ButtonType.Primary].
 * @param onClick Invoked when the button is tapped.
 */
data class AppDialogButton(
    val label: String,
    val type: ButtonType = ButtonType.Primary,
    val onClick: () -> Unit,
)
