/*
 * Request body that Gson writes as a JSON object holding only the video id.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class DeleteVideoRequestRemote(
    @field:SerializedName("id")
    private val id: String,
)
