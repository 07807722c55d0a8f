/*
 * Models a how-to-contact block: a keyed, labelled group whose contact_types array Gson turns into
 * ItemContactOptionRemote entries.
 */
package com.syverix.bdui.items.remote.howtocontact

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHowToContactRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("label")
    lateinit var label: String

    /**
     * This list is lateinit, so it throws on read if the JSON omits contact_types; an empty array
     * gives an empty list.
     */
    @SerializedName("contact_types")
    lateinit var contactTypes: List<ItemContactOptionRemote>
}
