/*
 * Reads string values from form items to find the selected category.
 */
package com.syverix.postad.internal.flows

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput

/**
 * A null receiver or any item type not listed below yields null.
 */
fun ViewTypeItem?.stringValueOrNull(): String? = when (this) {
    is ItemPicker -> value
    is ItemRadio -> value
    is ItemTextArea -> value
    is ItemTextInput -> value
    else -> null
}

fun List<ViewTypeItem>.selectedCategoryOrNull(): String? {
    // Only the first item keyed "category" counts, and a blank value such as "  " becomes null.
    return firstOrNull { it.key == "category" }
        ?.stringValueOrNull()
        ?.takeIf { it.isNotBlank() }
}
