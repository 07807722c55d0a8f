/*
 * Gson model for the address input carried in LocationPayloadRemote's address_field; every field
 * is nullable and stays null when its key is missing.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class AddressFieldRemote(
    @field:SerializedName("enabled")
    val enabled: Boolean? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("placeholder")
    val placeholder: String? = null,

    @field:SerializedName("value_key")
    val valueKey: String? = null,

    @field:SerializedName("value")
    val value: String? = null,
)
