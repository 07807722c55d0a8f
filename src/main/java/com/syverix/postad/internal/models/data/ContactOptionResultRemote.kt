/*
 * Gson body for one contact option's state, filled only through the constructor, where value may
 * be null.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ContactOptionResultRemote(
    @field:SerializedName("key")
    private val key: String,
    @field:SerializedName("is_selected")
    private val isSelected: Boolean,
    @field:SerializedName("value")
    private val value: String?,
)
