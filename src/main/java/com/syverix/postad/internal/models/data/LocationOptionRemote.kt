/*
 * One selectable location: a numeric id, which is 0 when absent, plus an optional name and parent
 * name.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class LocationOptionRemote {
    @SerializedName("id")
    var id: Long = 0L
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("parent_name")
    var parentName: String? = null
        private set
}
