/*
 * Gson-mapped file reference with an optional name and url.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class SyverixFileRemote(
    @SerializedName("name") val name: String?=null,
    @SerializedName("url") val url: String?=null,
)
