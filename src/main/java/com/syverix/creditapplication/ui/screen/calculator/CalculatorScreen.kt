/*
 * Renders the credit calculator step as a stateless Compose screen. It reads computed values from
 * the calculator part of CreditApplicationState, and labels, number format and option lists from
 * CreditFormData. Every user action is reported as a CreditApplicationEvent through onEvent rather
 * than changing anything locally. CalculatorScreen places CalculatorTopBar and CalculatorBottomBar
 * in a Scaffold around a scrolling column: payment card, currency options, term chips, prepayment
 * field. Missing texts or config fall back to empty strings or leave option rows empty, so the
 * screen still draws before they arrive.
 */
package com.syverix.creditapplication.ui.screen.calculator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.creditapplication.domain.model.CalculatorTexts
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.util.creditCardColors
import com.syverix.creditapplication.ui.util.formatAmount
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.textPrimary
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.appChipBorder
import com.syverix.storybook.components.appChipColors
import com.syverix.storybook.components.appRadioButtonColors
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.DefaultSuffix
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Nothing is calculated here; monthlyPayment, selection and prepayment error all come from state.
 * A tap therefore changes the screen only after the event handler produces a new state and this
 * function recomposes.
 */
@Composable
internal fun CalculatorScreen(
    state: CreditApplicationState,
    data: CreditFormData,
    onEvent: (CreditApplicationEvent) -> Unit
) {
    // Any of these may be null, and every later use either supplies a fallback or skips the
    // element.
    val texts = data.uiTexts?.screenCalculator
    val format = data.uiTexts?.numberFormat
    val config = data.config
    val calculator = state.calculator

    // imePadding shrinks the Scaffold above the soft keyboard, and the inner verticalScroll lets
    // the prepayment field be scrolled into the remaining space.
    Scaffold(
        modifier = Modifier
            .imePadding()
            .testTag("credit_calculator_screen"),
        topBar = {
            CalculatorTopBar(
                texts = texts,
                data = data,
                onEvent = onEvent
            )
        },
        bottomBar = {
            CalculatorBottomBar(texts = texts, onEvent = onEvent)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("credit_monthly_payment"),
                shape = RoundedCornerShape(12.dp),
                colors = creditCardColors()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The formatted payment and the currency symbol are joined with a space. With
                    // no selected currency the symbol becomes an empty string, so the text ends in
                    // a trailing space rather than showing null.
                    Text(
                        text = "${formatAmount(
                            calculator.monthlyPayment,
                            data.uiTexts?.numberFormat
                        )} ${calculator.selectedCurrency?.symbol ?: ""}",
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = texts?.monthlyPaymentLabel ?: "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The label is drawn even when config or its currency list is null, in which case the
            // row below stays empty.
            Text(text = texts?.currencyLabel ?: "", fontWeight = FontWeight.Medium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each option gets weight(1f), so the width is split evenly. For example, three
                // currencies each take a third of the row after the two 8dp gaps.
                config?.currencies?.forEach { currency ->
                    val isSelected = calculator.selectedCurrency?.id == currency.id
                    // clip comes before clickable so the press ripple stays inside the 12dp
                    // rounded corners. A selected option gets a thicker, stronger border.
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("credit_currency_${currency.id}")
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // Tapping an already selected option still sends SelectCurrency,
                                // so the handler receives repeats.
                                onEvent(
                                    CreditApplicationEvent.SelectCurrency(
                                        currency
                                    )
                                )
                            },
                        shape = RoundedCornerShape(12.dp),
                        border = BorderStroke(
                            width = if (isSelected) 2.dp else 1.dp,
                            color = if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline
                        )
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The radio button handles its own taps and sends the same event
                                // as the card, so both paths lead to one selection result.
                                RadioButton(
                                    selected = isSelected,
                                    onClick = { onEvent(CreditApplicationEvent.SelectCurrency(currency)) },
                                    colors = appRadioButtonColors()
                                )
                                Column(modifier = Modifier.padding(start = 8.dp)) {
                                    Text(currency.name, fontWeight = FontWeight.Medium)
                                    // The rate is shown through string interpolation with a
                                    // percent sign, not through formatAmount, so the number
                                    // format's separators are not applied to it.
                                    Text(
                                        text = "${currency.rate}%",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = texts?.termLabel ?: "", fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                // FlowRow moves chips onto further lines when they no longer fit, keeping 8dp gaps
                // in both directions.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Selection, the event payload and the test tag all use the term as given.
                    // selectedTerm must therefore hold that value for a chip to appear selected.
                    config?.terms?.forEach { term ->
                        FilterChip(
                            selected = calculator.selectedTerm == term,
                            onClick = { onEvent(CreditApplicationEvent.SelectTerm(term)) },
                            label = { Text(text = "$term ${texts?.termSuffix ?: ""}") },
                            modifier = Modifier.testTag("credit_term_$term"),
                            shape = RoundedCornerShape(23.dp),
                            colors = appChipColors(),
                            border = appChipBorder(calculator.selectedTerm == term)
                        )
                    }
                }
            }
            // The prepayment block follows the term block inside the same 16dp-spaced scrolling
            // column.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    texts?.prepaymentLabel ?: "",
                    style = MaterialTheme.appTypography.h3.medium
                )
                Spacer(Modifier.height(8.dp))
                // The field shows prepaymentText as stored in state and forwards each edit through
                // ChangePrepayment. Any non-null prepaymentError both marks the field as an error
                // and supplies the message shown under it.
                AppNumberTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 56.dp)
                        .testTag("credit_prepayment"),
                    value = calculator.prepaymentText,
                    placeholder = texts?.prepaymentHint,
                    isError = calculator.prepaymentError != null,
                    errorText = calculator.prepaymentError,
                    thousandsSeparator = format?.thousandsSeparator?.firstOrNull() ?: ' ',
                    formatThousands = true,
                    decimalSeparator = format?.decimalSeparator?.firstOrNull() ?: '.',
                    trailingIcon = { DefaultSuffix(calculator.selectedCurrency?.symbol ?: "") },
                    onValueChange = { onEvent(CreditApplicationEvent.ChangePrepayment(it)) }
                )
            }
        }
    }
}

/**
 * Takes texts separately from data because the title comes from the calculator texts while the
 * subtitle comes from the advert.
 */
@Composable
private fun CalculatorTopBar(
    texts: CalculatorTexts?,
    data: CreditFormData,
    onEvent: (CreditApplicationEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 8dp spacer pushes the toolbar below the top edge of the Scaffold's topBar slot.
        Spacer(Modifier.height(8.dp))
        // The close icon goes in the toolbar's back slot, and pressing it only sends Close, so
        // leaving the flow is decided by the event handler.
        AppToolbar(
            title = texts?.title,
            subtitle = data.advert?.title,
            icon = ArrowsAndActions24.icClose,
            onBackClick = { onEvent(CreditApplicationEvent.Close) }
        )
    }
}

/**
 * Sits in the Scaffold's bottomBar slot, so it stays fixed while the content column scrolls.
 */
@Composable
private fun CalculatorBottomBar(
    texts: CalculatorTexts?,
    onEvent: (CreditApplicationEvent) -> Unit
) {
    // Continue carries no payload, so whatever handles it must read the current calculator
    // selection and prepayment from state. The larger 24dp bottom padding keeps the button clear
    // of the screen's lower edge.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 24.dp,
            )
            .testTag("credit_continue"),
        text = texts?.buttonContinue ?: "",
        color = MaterialTheme.colorScheme.zeelmeButtonBackground,
        onClick = { onEvent(CreditApplicationEvent.Continue) }
    )
}
