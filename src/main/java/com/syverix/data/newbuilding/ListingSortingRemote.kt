/*
 * Holds one sorting choice as a required pair of label and value strings.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName

class ListingSortingRemote(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
)
