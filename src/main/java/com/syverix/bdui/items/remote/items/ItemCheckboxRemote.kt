/*
 * Models a keyed, named checkbox for Gson.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemCheckboxRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("name")
    lateinit var name: String

    /**
     * This is nullable, so a missing value stays null rather than meaning unchecked; name, key and
     * valueKey throw on read if they are absent.
     */
    @SerializedName("value")
    var value: Boolean? = null

    @SerializedName("value_key")
    lateinit var valueKey: String
}
