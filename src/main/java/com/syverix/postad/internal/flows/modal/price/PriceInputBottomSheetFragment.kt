/*
 * Shows a bottom sheet where the user edits a price, toggles price attributes and optionally picks
 * a currency, then returns all three through a callback. newInstance places a PriceInputScreenInfo
 * in the fragment arguments, and ScreenContent reads it back. Three remembered states hold the
 * price text, the full attribute list and the selected currency id with its label. The widget
 * callbacks update these states and the confirm button reads them. Currency picking opens a nested
 * single-selection sheet through showCurrencyChooser, and its result flows back into the currency
 * state.
 */
package com.syverix.postad.internal.flows.modal.price

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.postad.internal.isPriceInputEnabled
import com.syverix.postad.internal.priceValueAfterToggle
import com.syverix.postad.internal.togglePriceAttribute
import com.syverix.postad.internal.visiblePriceWidgetAttributes
import com.syverix.postad.internal.flows.bdui.toSelectionItem
import com.syverix.storybook.Dimens
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment
import com.syverix.storybook.common.InputType
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.organisms.PriceInputWidget
import com.aldenex.compose.clearFocusOnTap

class PriceInputBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    companion object {
        /**
         * The caller must set onResultAction on the returned fragment itself, because only the
         * screen info travels in the arguments.
         */
        fun newInstance(state: PriceInputScreenInfo): PriceInputBottomSheetFragment =
            PriceInputBottomSheetFragment().also { it.arguments = state.toBundle() }
    }

    /**
     * Receives the price text, the selected currency id and the complete attribute list, including
     * attributes the widget hides; if it is left null, confirming only dismisses the sheet.
     */
    var onResultAction: ((text: String, currencyId: Int?, priceAttributes: List<PriceAttribute>) -> Unit)? =
        null

    @Composable
    override fun ScreenContent() {
        // API 33 and above use the typed getParcelable overload and older versions use the
        // deprecated one; both read the key equal to the class name, and a missing value throws.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                PriceInputScreenInfo::class.java.name,
                PriceInputScreenInfo::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PriceInputScreenInfo>(PriceInputScreenInfo::class.java.name)
        } ?: throw IllegalStateException("Required value was null.")

        val dialogInfo = info.dialogInfo

        // Starts from the stored value, or from an empty string when none is given.
        val price = remember {
            mutableStateOf(info.value ?: "")
        }

        // Holds every attribute from the payload; the visible subset and the enabled flag below
        // are recomputed from it on each recomposition.
        val priceAttributesState = remember {
            mutableStateOf(dialogInfo.payload.priceAttributes)
        }
        val priceAttributes = priceAttributesState.value.visiblePriceWidgetAttributes()
        val priceEnabled = priceAttributesState.value.isPriceInputEnabled()

        // Pairs the current currency id with the label of the option whose id string matches it;
        // with no match the label is empty.
        val currency = remember {
            mutableStateOf(
                dialogInfo.currencyId
                    to (dialogInfo.payload.options.firstOrNull { it.id == dialogInfo.currencyId.toString() }?.label ?: "")
            )
        }

        // Stacks the arrow, header, price widget and confirm button from top to bottom, and a tap
        // anywhere clears focus. An attribute toggle replaces the attribute list first and then
        // recomputes the price from the current text and the toggled key.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clearFocusOnTap()
                .padding(bottom = Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ModalTopArrow()

            ModalScreenHeader(
                modifier = Modifier.padding(horizontal = Dimens.size4x),
                title = dialogInfo.title,
            )

            // Without a formatter, the separators fall back to ' ' and '.'. Only the first
            // character of each separator string is used. Currency
            // choice needs at least two options.
            PriceInputWidget(
                modifier = Modifier,
                value = price.value,
                code = currency.value.first?.toString(),
                currency = currency.value.second,
                label = info.placeholder.orEmpty(),
                prefix = dialogInfo.payload.formatter?.prefix,
                showCurrencyPicker = dialogInfo.payload.options.size > 1,
                enabled = priceEnabled,
                attributes = priceAttributes,
                keyboardType = InputType.getType(dialogInfo.payload.formatter?.keyboard)
                    .toKeyboardType(),
                thousandsSeparator = dialogInfo.payload.formatter?.thousandSeparatorSymbol
                    ?.firstOrNull() ?: ' ',
                decimalSeparator = dialogInfo.payload.formatter?.decimalSeparatorSymbol
                    ?.firstOrNull() ?: '.',
                onValueChange = {
                    price.value = it
                },
                onAttributeChange = { key, enabled ->
                    priceAttributesState.value = priceAttributesState.value.togglePriceAttribute(
                        key = key,
                        checked = enabled,
                    )
                    price.value = priceValueAfterToggle(
                        currentValue = price.value,
                        key = key,
                    )
                },
                onCurrencyClick = { selectedCurrencyId, _ ->
                    showCurrencyChooser(
                        currencyId = selectedCurrencyId?.toIntOrNull(),
                        dialogInfo = dialogInfo,
                    ) { currencyId, currencySymbol ->
                        currency.value = currencyId to currencySymbol
                    }
                },
            )

            // Reads the three states at click time, so it reports the latest edits, and then
            // dismisses even when no callback is set.
            AppButton(
                text = info.button,
                onClick = {
                    onResultAction?.invoke(
                        price.value,
                        currency.value.first,
                        priceAttributesState.value,
                    )
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x),
                type = ButtonType.Primary,
            )
        }
    }

    /**
     * Turns the payload options into selection items and opens them in a child sheet, preselecting
     * the item whose key equals currencyId as a string.
     */
    fun showCurrencyChooser(
        currencyId: Int?,
        dialogInfo: DialogInfo,
        onCurrencyChangeAction: (Int, String) -> Unit,
    ) {
        val data = dialogInfo.payload.options
            .map { it.toSelectionItem() }

        SingleSelectionBottomSheetFragment.newInstance(
            title = dialogInfo.title,
            selection = data
                .firstOrNull { it.key == currencyId.toString() },
            items = data,
        ).apply {
            // A key not found among the items ends the handler with no change; for a key such as
            // "3", onCurrencyChangeAction gets 3 and that item's label.
            onResultAction = result@{ key ->
                val currency = data.firstOrNull { it.key == key }
                    ?: return@result
                // Keys that are not numeric ids are ignored
                val selectedId = key.toIntOrNull()
                if (selectedId != null) {
                    onCurrencyChangeAction(selectedId, currency.label)
                }
            }
        }.show(childFragmentManager)
    }
}
