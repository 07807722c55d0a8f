/*
 * Gson target for an on/off row. When the JSON leaves them out, valueKey, key and name stay empty
 * strings and value stays false, so a missing value reads as off.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemToggleRemote : RemoteViewTypeItem {

    @SerializedName(
        value = "view_type",
    )
    override val viewType: String = ""

    @SerializedName(
        value = "value_key",
    )
    val valueKey: String = ""

    @SerializedName(
        value = "value",
    )
    val value: Boolean = false

    @SerializedName(
        value = "name",
    )
    val name: String = ""

    @SerializedName(
        value = "key",
    )
    val key: String = ""
}
