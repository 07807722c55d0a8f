/*
 * Demo page that renders a PriceInputWidget under a switch row, and keeps the price text, the
 * chosen currency and the keyboard type in remembered Compose state. Toggling the switch, or
 * tapping its row, flips the widget between Number and Decimal keyboards. Tapping the currency
 * opens a single-selection bottom sheet, and its result replaces the shown currency.
 */
package tj.somon.somontj.ui.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.singleselect.SelectionItem
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment
import com.syverix.storybook.organisms.PriceInputWidget

class PriceInputWidgetFragment : BaseDSChildFragment() {
    override val toolbarTitle = "Price Input Widget"

    @Composable
    override fun ScreenContent() {
        // Starts as Decimal. The switch position and the widget's keyboard are both derived from
        // this one state.
        var keyboardType by remember { mutableStateOf(KeyboardType.Decimal) }
        // Raw string passed unchanged to the widget, which writes edits back through
        // onValueChange.
        var centsValue by remember { mutableStateOf("124000") }
        // Overwritten by whatever the bottom sheet returns through onResultAction.
        var selectedCurrency by remember { mutableStateOf("TT$") }

        // Only Number counts as whole mode; Decimal, the initial value, reads as off.
        val isWholeMode = keyboardType == KeyboardType.Number
        // Shared by the switch and the row click: true selects Number and false selects Decimal. A
        // row tap therefore passes the negation of the current mode.
        val toggleIntegerMode = { isChecked: Boolean ->
            keyboardType = if (isChecked) KeyboardType.Number else KeyboardType.Decimal
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppListItem(
                title = "Целочисленный ввод",
                trailing = AppListItemTrailing.Switch(
                    checked = isWholeMode,
                    onCheckedChange = toggleIntegerMode,
                ),
                onClick = { toggleIntegerMode(!isWholeMode) },
            )

            // Attribute changes are ignored. The currency click builds a sheet with an empty item
            // list, preselects the reported id (an empty key when it is null) with its label, and
            // shows the sheet through childFragmentManager.
            PriceInputWidget(
                modifier = Modifier.padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x,
                ),
                label = "Price",
                value = centsValue,
                onValueChange = { centsValue = it },
                code = "1",
                currency = selectedCurrency,
                keyboardType = keyboardType,
                onAttributeChange = { _, _ -> },
                onCurrencyClick = { selectedId, selectedLabel ->
                    val sheet = SingleSelectionBottomSheetFragment.newInstance(
                        title = "Заголовок",
                        selection = SelectionItem(key = selectedId ?: "", label = selectedLabel),
                        items = emptyList(),
                    )
                    sheet.onResultAction = { selectedCurrency = it }
                    sheet.show(childFragmentManager)
                },
            )
        }
    }
}
