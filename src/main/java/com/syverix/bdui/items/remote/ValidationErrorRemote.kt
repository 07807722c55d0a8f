/*
 * A validation error tied to a field with a message; code stays null when the JSON omits it.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class ValidationErrorRemote {
    @SerializedName("field")
    lateinit var field: String
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("message")
    lateinit var message: String
        private set
}
