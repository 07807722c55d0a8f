/*
 * A disabling rule of nullable field, operator and mode strings; conditions holds further
 * DisabledIfRemote entries, so rules form a tree.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class DisabledIfRemote(
    @SerializedName("field") val field: String? = null,
    @SerializedName("operator") val operator: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("conditions") val conditions: List<DisabledIfRemote>? = null
)
