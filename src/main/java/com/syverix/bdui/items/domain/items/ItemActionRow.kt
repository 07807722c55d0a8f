/*
 * Deprecated row that groups optional child items; it has no parcel code of its own, and each
 * instance built without a key gets a random UUID.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import java.util.UUID

@Deprecated(
    message = "Nu"
)
data class ItemActionRow(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String  = "",
    val actions: List<ViewTypeItem>? = null,
) : ViewTypeItem
