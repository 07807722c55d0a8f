/*
 * Gson-mapped entry of the trusted-agents list; every field is nullable, so a missing JSON key
 * leaves that field null.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class TrustedExpertDto(

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("posting_since")
    val postingSince: String?
)
