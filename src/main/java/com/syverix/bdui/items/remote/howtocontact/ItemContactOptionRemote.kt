/*
 * Describes one contact channel inside a how-to-contact block, filled by Gson from JSON through
 * the @SerializedName keys.
 */
package com.syverix.bdui.items.remote.howtocontact

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.OptionRemote

class ItemContactOptionRemote {

    /**
     * Gson sets lateinit fields by reflection, so if contact_type is absent or null, reading this
     * property throws UninitializedPropertyAccessException.
     */
    @SerializedName("contact_type")
    lateinit var contactType: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("description")
    var description: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_key")
    lateinit var valueKey: String

    @SerializedName("options")
    var options: List<OptionRemote>? = null

    /**
     * These flags keep their false initializer when the key is missing, because Gson builds the
     * object through its no-argument constructor.
     */
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false

    @SerializedName("is_selected")
    var isSelected: Boolean = false

    @SerializedName("is_requires_input")
    var isRequiresInput: Boolean = false
}
