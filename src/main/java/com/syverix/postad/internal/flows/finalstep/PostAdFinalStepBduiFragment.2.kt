package com.syverix.postad.internal.flows.finalstep

import com.syverix.bdui.items.domain.Option
import com.syverix.storybook.modal.multiselect.MultiSelectionItem

fun Option.toMultiSelectionItem(): MultiSelectionItem =
    MultiSelectionItem(
        key = key,
        name = label,
    )

/**
 * Keeps this list's order; selected keys with no matching option are skipped, and duplicate keys
 * collapse.
 */
fun List<Option>.optionsForSelectedItems(selectedItems: List<MultiSelectionItem>): List<Option> {
    val selectedKeys = selectedItems.map { it.key }.toSet()

    return filter { it.key in selectedKeys }
}
