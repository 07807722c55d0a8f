package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName

/**
 * A link a topic leads to, with its title.
 */
class TransitionRemote {

    @SerializedName(
        value = "title",
    )
    val title: String = ""

    @SerializedName(
        value = "link",
    )
    val link: String = ""
}
