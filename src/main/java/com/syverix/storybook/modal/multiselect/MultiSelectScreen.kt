/*
 * Shows a sheet of checkbox rows, keeps the user's picks in a local state list, and hands that
 * list to onApply when the bottom button is pressed. Picks are matched to rows by key only, so
 * labels do not affect whether a row is checked. A tap on a row and a tap on its checkbox both go
 * through one toggle, and onApply receives the same state list the rows edit.
 */
package com.syverix.storybook.modal.multiselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.ModalTopArrow

@Composable
fun MultiSelectScreen(
    title: String,
    selected: List<MultiSelectionItem>? = emptyList(),
    items: List<MultiSelectionItem>,
    buttonText: String,
    onApply: (List<MultiSelectionItem>) -> Unit,
) {
    // Keyed on selected, so a new selected list resets the local picks, and a null list starts
    // empty.
    val sel = remember(selected) { selected.orEmpty().toMutableStateList() }

    // The list takes the weight, so it fills the space left between the header and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            ModalTopArrow()
            SheetHeader(title)
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = Dimens.size4x)
                    .weight(1f)
            ) {
                // Row keys come from item.key, so keys in items must be distinct for the lazy
                // list.
                items(items, key = { it.key }) { item ->
                    val checked = sel.any { it.key == item.key }
                    // Returns the Boolean from add or removeIf. True adds a new item built from
                    // this row's key and label, and false drops every entry with that key.
                    val toggle: (Boolean) -> Boolean = {
                        if (it) sel.add(MultiSelectionItem(item.key, item.label))
                        else sel.removeIf { x -> x.key == item.key }
                    }
                    AppListItem(
                        title = item.label,
                        trailing = AppListItemTrailing.Checkbox(
                            checked = checked,
                            onCheckedChange = { toggle(it) }
                        ),
                        onClick = { toggle(!checked) }
                    )
                }
            }

            AppButton(
                text = buttonText,
                onClick = { onApply(sel) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size4x
                    ),
                type = ButtonType.Primary
            )
        },
    )
}
