/*
 * A bottom control whose title, type and action are required lateinit strings.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class BottomControlRemote {
    @SerializedName("title") lateinit var title: String
        private set
    @SerializedName("type") lateinit var type: String
        private set
    @SerializedName("action") lateinit var action: String
        private set
    /**
     * Optional disabling rule tree; it stays null without a "disabledIf" key, which is camelCase
     * unlike the other keys.
     */
    @SerializedName("disabledIf") var disabledIf: DisabledIfRemote? = null
        private set
}
