/*
 * Gson request body carrying a list of integer question ids under question_ids.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationQuestionRequest(
    @SerializedName("question_ids") val questionIds: List<Int>,
)
