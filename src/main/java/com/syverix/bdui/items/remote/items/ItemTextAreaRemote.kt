/*
 * Models a keyed text area read by Gson. It holds free text or a list of option values, with an
 * optional dialog and step info for editing.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.OptionRemote
import com.syverix.bdui.items.remote.StepInfoRemote

class ItemTextAreaRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    /**
     * Unlike the checkbox, radio, picker, number and price items, value_key here is nullable and
     * may be left out.
     */
    @SerializedName("value_key")
    var valueKey: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("values")
    var values: List<OptionRemote>? = null

    @SerializedName("required")
    var required: Boolean = false

    /**
     * The JSON key is is_enable. The value is null when the key is absent, which is distinct from
     * false.
     */
    @SerializedName("is_enable")
    var isEnable: Boolean? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("dialog")
    var dialog: DialogInfoRemote? = null

    @SerializedName("has_next_action")
    var hasNextAction: Boolean? = null

    /**
     * This is read from step_info_for_editing and is null when that key is absent.
     */
    @SerializedName("step_info_for_editing")
    var stepInfo: StepInfoRemote? = null
}
