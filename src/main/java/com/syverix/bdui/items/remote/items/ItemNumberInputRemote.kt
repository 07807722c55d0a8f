/*
 * Models a keyed number input for Gson, pairing the entered value with an InputFormatterRemote
 * that holds its formatting rules.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemNumberInputRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("value_key")
    lateinit var valueKey: String

    /**
     * This is lateinit, so a missing formatter throws on first read instead of falling back to
     * empty settings.
     */
    @SerializedName("formatter")
    lateinit var formatter: InputFormatterRemote

    @SerializedName("value")
    var value: String? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

    /**
     * The false initializer survives a missing key, since Gson uses the no-argument constructor.
     */
    @SerializedName("required")
    var required: Boolean = false

    @SerializedName("is_focused_by_default")
    var isFocusedByDefault: Boolean = false
}
