/*
 * Gson request body of contact details; phone and name serialize as phone_number and full_name.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationUserInfoRequest(
    @SerializedName("phone_number")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("full_name")
    val name: String,
)
