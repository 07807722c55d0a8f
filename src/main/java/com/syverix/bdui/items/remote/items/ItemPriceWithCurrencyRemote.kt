/*
 * Models a keyed price input with a currency, read by Gson. It holds the value and its
 * InputFormatterRemote, a currency key with an optional numeric id, a dialog description and
 * optional price attributes.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.PriceAttributeRemote
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemPriceWithCurrencyRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override lateinit var viewType: String

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("value_key")
    lateinit var valueKey: String

    @SerializedName("formatter")
    lateinit var formatter: InputFormatterRemote

    /**
     * Here value is lateinit, so a missing or null value throws on read.
     */
    @SerializedName("value")
    lateinit var value: String

    @SerializedName("currency_key")
    lateinit var currencyKey: String

    /**
     * This is a nullable Int, so a missing id stays null rather than zero.
     */
    @SerializedName("currency_id")
    var currencyId: Int? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("required")
    var required: Boolean = false

    @SerializedName("is_focused_by_default")
    var isFocusedByDefault: Boolean = false

    /**
     * The property is named dialogInfo but reads the dialog key. It is lateinit, so it throws on
     * read if the key is absent.
     */
    @SerializedName("dialog")
    lateinit var dialogInfo: DialogInfoRemote

    @SerializedName("attributes")
    var attributes: List<PriceAttributeRemote>? = null
}
