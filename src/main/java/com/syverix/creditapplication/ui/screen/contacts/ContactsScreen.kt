/*
 * Renders the contacts step of a credit application: a summary card with the monthly payment, name
 * and phone fields, an optional client-type switch, a disclaimer and a submit button. The
 * composable holds no state of its own. It reads everything from CreditApplicationState and
 * CreditFormData and turns each user action into a CreditApplicationEvent passed to onEvent, so
 * fields change only when the caller feeds updated state back through recomposition. While a
 * submission is running, every input and the submit button are disabled.
 */
package com.syverix.creditapplication.ui.screen.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.util.CreditIcons
import com.syverix.creditapplication.ui.util.PhoneMaskTransformation
import com.syverix.creditapplication.ui.util.creditCardColors
import com.syverix.creditapplication.ui.util.formatAmount
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.textPrimary
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.appOutlinedTextFieldColors
import com.syverix.storybook.components.appRadioSwitchColors
import com.syverix.storybook.components.buttons.PrimaryButton

/**
 * The caller must supply the same state and data on each recomposition. Edits are never kept
 * locally, so an event that the handler ignores leaves the field showing its previous value.
 */
@Composable
internal fun ContactsScreen(
    state: CreditApplicationState,
    data: CreditFormData,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    // All screen texts are optional. Every place that uses them falls back to an empty string or
    // skips the element, so a missing text block still renders a working form without labels.
    val texts = data.uiTexts?.screenContacts
    val config = data.config
    val contacts = state.contacts
    // This one flag drives the loading spinner on the submit button and the enabled state of both
    // text fields, the switch and the button. Changes are blocked while a request is in flight.
    val isSubmitting = state.loading.isSubmitting

    // imePadding lifts the whole scaffold, including the submit bar, above the software keyboard.
    // The content column applies innerPadding before verticalScroll, so the toolbar and button
    // stay fixed. The extra 16 dp padding comes after the scroll and moves with the scrolled
    // content.
    Scaffold(
        modifier = Modifier
            .imePadding()
            .testTag("credit_contacts_screen"),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(8.dp))
                // The back arrow and the close action send different events: the arrow
                // goes back a step, and the close action ends the whole flow.
                AppToolbar(
                    title = texts?.title,
                    subtitle = data.advert?.title,
                    icon = ArrowsAndActions24.IcArrowBackShort,
                    actions = {
                        IconButton(onClick = { onEvent(CreditApplicationEvent.Close) }) {
                            Icon(
                                imageVector = ArrowsAndActions24.IcClose,
                                contentDescription = null,
                            )
                        }
                    },
                    onBackClick = { onEvent(CreditApplicationEvent.NavigateBack) },
                )
            }
        },
        bottomBar = {
            PrimaryButton(
                text = texts?.buttonSubmit.orEmpty(),
                onClick = { onEvent(CreditApplicationEvent.Submit) },
                isLoading = isSubmitting,
                enabled = !isSubmitting,
                icon = CreditIcons.AlifBank,
                color = MaterialTheme.colorScheme.zeelmeButtonBackground,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .testTag("credit_submit"),
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // Repeats the monthly payment calculated on an earlier step, so the user sees the
            // amount they are applying for while entering contacts.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = creditCardColors(),
                shape = RoundedCornerShape(12.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 12.dp,
                            bottom = 12.dp,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Built as the formatted amount, one space, then the selected currency's
                    // symbol. When no currency is selected, the symbol is an empty string and the
                    // text ends with a bare space after the number.
                    Text(
                        text = "${formatAmount(state.calculator.monthlyPayment, data.uiTexts?.numberFormat)} ${state.calculator.selectedCurrency?.symbol.orEmpty()}",
                        fontWeight = FontWeight.Bold,
                    fontSize = 30.sp,
                        color = MaterialTheme.colorScheme.textPrimary,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // This label comes from the calculator screen's texts, not the contacts texts.
                    // A missing calculator block leaves the caption blank.
                    Text(
                        text = data.uiTexts?.screenCalculator?.monthlyPaymentLabel ?: "",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = texts?.clientTypeLabel.orEmpty(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 28.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Every keystroke is forwarded unchanged as ChangeName. The field is highlighted as an
            // error only while the state carries a non-null clientNameError.
            OutlinedTextField(
                value = contacts.clientName,
                onValueChange = { onEvent(CreditApplicationEvent.ChangeName(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .testTag("credit_name"),
                singleLine = true,
                isError = contacts.clientNameError != null,
                enabled = !isSubmitting,
                placeholder = { Text(text = texts?.namePlaceholder.orEmpty(), maxLines = 1) },
                shape = RoundedCornerShape(12.dp),
                colors = appOutlinedTextFieldColors(),
            )

            // The error message appears below the field only when present, so the layout grows by
            // one line when validation fails.
            contacts.clientNameError?.let { error ->
                Text(
                    text = error,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // When a mask is given, it doubles as the placeholder text and drives both the display
            // format and the digit limit. Without one, the raw digits are shown and their length
            // is not capped.
            val mask = texts?.phoneMask
            val phoneTransformation = mask?.let { PhoneMaskTransformation(it) }

            // The state only ever holds bare digits, and the mask is applied purely for display.
            // For example, with a transformation whose maxDigits is 4, typing or pasting "12-345"
            // is sent as "1234".
            OutlinedTextField(
                value = contacts.clientPhone,
                onValueChange = { text ->
                    // Keep only digits, capped at the number of digits the mask allows
                    val maxDigits = phoneTransformation?.maxDigits ?: Int.MAX_VALUE
                    val normalized = text.filter(Char::isDigit).take(maxDigits)
                    onEvent(CreditApplicationEvent.ChangePhone(normalized))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .testTag("credit_phone"),
                singleLine = true,
                isError = contacts.clientPhoneError != null,
                enabled = !isSubmitting,
                placeholder = { Text(text = mask ?: texts?.phonePlaceholder.orEmpty(), maxLines = 1) },
                shape = RoundedCornerShape(12.dp),
                colors = appOutlinedTextFieldColors(),
                visualTransformation = phoneTransformation ?: VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )

                // Same pattern as the name error: the text is shown only when the state carries a
                // phone error.
                contacts.clientPhoneError?.let {
                    Text(
                        text = it,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                }

            // A missing config or client-type list is treated as empty, which hides the switch.
            val clientTypes = config?.clientTypes.orEmpty()
            // With fewer than two client types, no switch is drawn and this screen never sends
            // ChangeClientType. Whatever selectedClientType the state already has is left as is.
            if (clientTypes.size >= 2) {
                // With at least two types, the toggle's "on" side is the first type not flagged
                // default, falling back to the second entry when every type or no type is flagged
                // default.
                val primaryClientType = clientTypes.firstOrNull { !it.isDefault }
                    ?.takeIf { clientTypes.any { type -> type.isDefault } } ?: clientTypes[1]
                // Worked cases. For [A default, B, C], primary is B and default is A. For [A, B]
                // with no flags, primary is B and default is A. For [A default, B default], no
                // unflagged type exists, so primary falls back to B and default is A.
                val defaultClientType = clientTypes.firstOrNull { it.isDefault } ?: clientTypes[0]
                val selected = contacts.selectedClientType
                // Types are matched by id. If nothing is selected, or the selected type is neither
                // primary nor default (C in a three-type list), the switch shows unchecked.
                val isPrimarySelected = selected?.id == primaryClientType.id

                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag("credit_client_type_toggle"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the primary type's name is shown. The default type has no label and is
                    // implied by the unchecked position.
                    Text(
                        text = primaryClientType.name,
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                    )
                    // Checked selects the non-default client type, unchecked falls back to the default one
                    Switch(
                        checked = isPrimarySelected,
                        onCheckedChange = { isChecked ->
                            onEvent(
                                CreditApplicationEvent.ChangeClientType(
                                    if (isChecked) primaryClientType else defaultClientType,
                                ),
                            )
                        },
                        enabled = !isSubmitting,
                        colors = appRadioSwitchColors(),
                    )
                }
            }

            // The spacer is always added, so the column ends with 24 dp of space even when there
            // is no disclaimer.
            Spacer(modifier = Modifier.height(24.dp))
            // The disclaimer text is optional and is left out entirely when the screen texts lack
            // it.
            texts?.disclaimer?.let { disclaimer ->
                Text(
                    text = disclaimer,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier
                        .testTag("credit_disclaimer"),
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
