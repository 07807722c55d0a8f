/*
 * Defines Compose preview functions that each emit a fixed set of AppButton instances with empty
 * onClick lambdas, combining the Primary, Outlined and Ghost ButtonType styles. Each function
 * emits its buttons one after another with no layout of its own, so the calling container decides
 * how they are placed.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.tokens.ButtonType

@Composable
internal fun previewThanksButton() {
    AppButton(
        text = "Спасибо, буду знать",
        onClick = {},
        type = ButtonType.Primary,
    )
}

@Composable
internal fun previewEnableAndLaterButtons() {
    AppButton(
        text = "Включить",
        onClick = {},
        type = ButtonType.Primary,
    )
    AppButton(
        text = "Не сейчас",
        onClick = {},
        type = ButtonType.Outlined,
    )
}

/**
 * Emits the same two buttons, with the same labels and types, as previewEnableAndLaterButtons.
 */
@Composable
internal fun previewEnableAndLaterButtonsCopy() {
    AppButton(
        text = "Включить",
        onClick = {},
        type = ButtonType.Primary,
    )
    AppButton(
        text = "Не сейчас",
        onClick = {},
        type = ButtonType.Outlined,
    )
}

@Composable
internal fun previewEnableAndThanksButtons() {
    AppButton(
        text = "Включить",
        onClick = {},
        type = ButtonType.Primary,
    )
    AppButton(
        text = "Спасибо, буду знать",
        onClick = {},
        type = ButtonType.Ghost,
    )
}

/**
 * Shows all three ButtonType values used in this file, in the order Primary, Outlined, Ghost. The
 * Ghost button reuses the label from previewThanksButton.
 */
@Composable
internal fun previewThreeButtons() {
    AppButton(
        text = "Включить",
        onClick = {},
        type = ButtonType.Primary,
    )
    AppButton(
        text = "Настроить",
        onClick = {},
        type = ButtonType.Outlined,
    )
    AppButton(
        text = "Спасибо, буду знать",
        onClick = {},
        type = ButtonType.Ghost,
    )
}
