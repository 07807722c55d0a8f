/*
 * Shows a sheet with a header, a text field and a primary button, and passes the text entered so
 * far to onButtonClick when the button is pressed. The text lives in local Compose state that
 * starts from initialValue. The column's modifier adds a tap detector that clears focus and hides
 * the keyboard, plus imePadding so the content moves up above the keyboard.
 */
package com.syverix.storybook.modal.textinput

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType

import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.modal.ModalTopArrow

@Composable
fun TextInputScreen(
    title: String,
    initialValue: String,
    buttonText: String,
    maxLength: Int? = null,
    minLines: Int = 1,
    maxLines: Int? = null,
    stringRes: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onButtonClick: (String) -> Unit
) {
    // Because remember has no key, a new initialValue passed while this screen stays composed does
    // not reset the text being edited.
    var value by remember { mutableStateOf(initialValue) }
    // clearFocusOnTap comes before padding, so taps inside the bottom padding are also detected.
    val modifierAll =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clearFocusOnTap()
            .padding(bottom = Dimens.size4x)
            .imePadding()

    Column(
        modifier = modifierAll,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModalTopArrow()

        SheetHeader(title = title)
        // The line cap is the larger of minLines and maxLines, with a missing maxLines counted as
        // 1: minLines 3 with maxLines null gives 3, and minLines 1 with maxLines 5 gives 5.
        // singleLine is true only when maxLines is exactly 1.
        AppTextField(
            modifier =
                Modifier
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x
                    )
                    .fillMaxWidth(),
            value = value,
            hint = stringRes.orEmpty(),
            maxLength = maxLength,
            maxLines = maxOf(minLines, maxLines ?: 1),
            keyboardType = keyboardType,
            showCounter = true,
            singleLine = maxLines == 1,
            onValueChange = { value = it }
        )

        Spacer(modifier = Modifier.height(Dimens.size8x))

        // The lambda reads value when clicked, so the caller gets the latest text, not the text at
        // composition.
        com.syverix.designsystem.components.buttons.AppButton(
            text = buttonText,
            onClick = { onButtonClick(value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.size4x, end = Dimens.size4x),
            type = ButtonType.Primary
        )
    }
}

/**
 * Скрывает клавиатуру и снимает фокус при тапе (tap, не скролл) в любом месте модалки.
 */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    // The controller can be null, which is why hide is called with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    pointerInput(Unit) {
        val touchSlop = viewConfiguration.touchSlop
        awaitEachGesture {
            // The Initial pass lets this parent see events before its children, and nothing is
            // consumed, so children such as the text field still get the same touches.
            val down = awaitFirstDown(pass = PointerEventPass.Initial)
            val startPosition = down.position
            var isTap = true
            do {
                val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                // Each pointer's distance is measured from the first finger's down position and
                // compared with the platform touch slop in pixels.
                val hasMoved =
                    event.changes.any { change ->
                        (change.position - startPosition).getDistance() > touchSlop
                    }
                if (hasMoved) {
                    isTap = false
                    // Once movement passes the slop, the gesture counts as a scroll or drag and
                    // the rest of its events are ignored.
                    break
                }
                // The loop runs until every pointer is lifted, so a press held still counts as a
                // tap when it is released.
                val allUp = event.changes.none { it.pressed }
            } while (!allUp)
            if (isTap) {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        }
    }
}
