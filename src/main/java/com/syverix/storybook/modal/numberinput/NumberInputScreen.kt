/*
 * Renders a modal sheet body where the user edits one number as text and confirms it. The text
 * lives in local state seeded from initialValue. AppNumberTextField shows that text and writes
 * every edit back, and the button hands the current text to onApply. Separator, length and
 * placeholder options pass straight through to the field.
 */
package com.syverix.storybook.modal.numberinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.modal.ModalTopArrow

@Composable
fun NumberInputScreen(
    title: String,
    initialValue: String,
    buttonText: String,
    allowDecimal: Boolean = true,
    thousandsSeparator: Char = ' ',
    decimalSeparator: Char = '.',
    maxLength: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    onApply: (String) -> Unit,
) {
    // remember has no keys, so a later change to initialValue does not reset text the user has
    // already edited while this stays in composition.
    var value by remember { mutableStateOf(initialValue) }
    // imePadding lifts the column above the on-screen keyboard so the button stays reachable while
    // typing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = Dimens.size4x)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModalTopArrow()
        SheetHeader(title)
        // With allowDecimal false the keyboard is forced to KeyboardType.Number and the
        // keyboardType argument is ignored; allowDecimal itself never reaches the field.
        AppNumberTextField(
            modifier = Modifier
                .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x)
                .fillMaxWidth(),
            value = value,
            placeholder = placeholder.orEmpty(),
            keyboardType = if (allowDecimal) keyboardType else KeyboardType.Number,
            thousandsSeparator = thousandsSeparator,
            maxLength = maxLength,
            decimalSeparator = decimalSeparator,
            onValueChange = { value = it },
        )

        Spacer(Modifier.height(Dimens.size8x))
        // onApply gets the text exactly as the field last set it, and nothing here parses or
        // validates it first.
        AppButton(
            buttonText,
            onClick = { onApply(value) },
            Modifier
                .fillMaxWidth()
                .padding(start = Dimens.size4x, end = Dimens.size4x),
            type = ButtonType.Primary,
        )
    }
}
