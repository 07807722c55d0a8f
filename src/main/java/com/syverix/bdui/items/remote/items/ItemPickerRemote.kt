/*
 * Models a picker row for Gson, with a name, an optional value, description and icon, and a
 * next-action flag.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemPickerRemote  : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("value_key")
    lateinit var valueKey: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("value")
    var value: String? = null


    @SerializedName("description")
    var description: String? = null

    /**
     * The Kotlin name differs from the JSON key show_icon. The type is nullable, so an explicit
     * JSON null replaces the false default.
     */
    @SerializedName("show_icon")
    var hasIcon: Boolean? = false

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("has_next_action")
    var hasNextAction: Boolean? = false
}
