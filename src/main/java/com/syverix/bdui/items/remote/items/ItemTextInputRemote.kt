/*
 * Gson target for a text input row. Gson fills the fields by reflection from the JSON keys named
 * in each annotation, and any key missing from the JSON leaves the initializer value shown here.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemTextInputRemote : RemoteViewTypeItem {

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
    val value: String? = null

    @SerializedName(
        value = "required",
    )
    val required: Boolean = false

    @SerializedName(
        value = "placeholder",
    )
    val placeholder: String? = null

    @SerializedName(
        value = "is_focused_by_default",
    )
    val isFocusedByDefault: Boolean? = null

    @SerializedName(
        value = "key",
    )
    val key: String = ""

    @SerializedName(
        value = "formatter",
    )
    /**
     * Only Gson sets this, since the setter is private. Reading it when the JSON had no formatter
     * key throws UninitializedPropertyAccessException.
     */
    lateinit var formatter: InputFormatterRemote
        private set
}
