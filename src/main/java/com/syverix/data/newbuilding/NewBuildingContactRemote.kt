/*
 * Holds contact details; Gson fills phones from either the phones key or the phone key and writes
 * it back as phones.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class NewBuildingContactRemote(
    @SerializedName(value = "phones", alternate = ["phone"])
    val phones: List<String>? = null,
    @SerializedName("whatsapp") val whatsapp: String? = null,
    @SerializedName("email") val email: String? = null,
)
