/*
 * One option parsed from JSON: label is lateinit and must be present before it is read, while
 * value and id stay null when absent.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class OptionRemote {

    @SerializedName("label")
    lateinit var label: String
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set
}
