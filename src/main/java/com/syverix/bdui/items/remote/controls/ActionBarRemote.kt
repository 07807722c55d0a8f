/*
 * Holds the action bar title, which Gson must supply before it is read.
 */
package com.syverix.bdui.items.remote.controls

import com.google.gson.annotations.SerializedName

class ActionBarRemote {
    @SerializedName("title") lateinit var title: String
        private set
}
