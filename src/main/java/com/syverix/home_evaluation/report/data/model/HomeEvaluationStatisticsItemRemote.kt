/*
 * Holds one titled integer statistic parsed by Gson from the title and value keys, and compares
 * instances by both values.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class HomeEvaluationStatisticsItemRemote {
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("value")
    var value: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationStatisticsItemRemote) return false

        if (title != other.title) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so a null title with value 5 gives 5, and title "a"
        // (hash 97) with value 5 gives 31*97+5 = 3012.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationStatisticsItemRemote(title=$title, value=$value)"
    }
}
