/*
 * Renders a full-width sheet body with a header showing the title, then a scrolling list of
 * choices, each with a trailing radio. A row counts as selected when its key equals the
 * selection's key. Tapping the row or its radio reports that item's key to onItemSelectAction, and
 * the screen keeps no selection state of its own.
 */
package com.syverix.storybook.modal.singleselect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.storybook.Dimens

@Composable
fun SingleSelectScreen(
  title: String,
  selection: SelectionItem?,
  items: List<SelectionItem>,
  onItemSelectAction: (String) -> Unit
) {
  Column(
    modifier =
      Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding()
  ) {
    SheetHeader(title = title)

    LazyColumn(
      modifier = Modifier.padding(vertical = Dimens.size4x)
    ) {
      // Compose requires lazy-list keys to be unique, so each item.key must differ. A null
      // selection leaves every radio unselected.
      items(items, key = { it.key }) { item ->
        AppListItem(
          title = item.label,
          trailing = AppListItemTrailing.Radio(selected = item.key == selection?.key, onClick = { onItemSelectAction(item.key) }),
          onClick =
            {
              onItemSelectAction(item.key)
            }
        )

      }
    }
  }
}
