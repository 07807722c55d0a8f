/*
 * Top-level model info reply, with Gson reading its one "data" object here.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class ModelInfoResponse(@SerializedName("data") val data: Data)
