/*
 * One feature entry: a numeric id, a slug, a text value and an icon string, each of which may be
 * null.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationFeatureRemote(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("icon")
    val icon: String?,
)
