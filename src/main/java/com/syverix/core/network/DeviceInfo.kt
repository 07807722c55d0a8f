/*
 * Mutable Gson model of a device record whose fields are all nullable Strings defaulting to null.
 */
package com.syverix.core.network

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON leave fields null; e.g. maestroUuid reads maestro_uuid.
 */
data class DeviceInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("maestro_uuid")
    var maestroUuid: String? = null,
    @SerializedName("user")
    var user: String? = null,
    @SerializedName("push_token")
    var pushToken: String? = null,
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("last_modified")
    var lastModified: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("manufacturer")
    var manufacturer: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("os")
    var os: String? = null,
    @SerializedName("app")
    var app: String? = null,
    @SerializedName("phone")
    var phone: String? = null
)
