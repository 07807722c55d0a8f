/*
 * Optional titles for the floor-plan step's empty, loading and error states; an absent key leaves
 * its title null.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class FloorPlanUiTextsRemote(
    @field:SerializedName("empty_title")
    val emptyTitle: String? = null,

    @field:SerializedName("loading_title")
    val loadingTitle: String? = null,

    @field:SerializedName("error_title")
    val errorTitle: String? = null,
)
