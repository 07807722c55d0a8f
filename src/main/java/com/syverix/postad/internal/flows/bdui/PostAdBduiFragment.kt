package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.Option
import com.syverix.storybook.modal.singleselect.SelectionItem

/**
 * Maps an option to a single-select row: id carries over, label becomes title.
 */
internal fun Option.toSelectionItem() = SelectionItem(id = id, title = label)
