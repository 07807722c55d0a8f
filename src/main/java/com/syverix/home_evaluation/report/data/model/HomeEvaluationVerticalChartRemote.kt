/*
 * Holds a vertical chart parsed by Gson from the type, title, data and legend keys: a list of
 * chart points plus a legend string. The title is exposed through HomeEvaluationChartRemote.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class HomeEvaluationVerticalChartRemote : HomeEvaluationChartRemote {
    @SerializedName("type")
    private var type: String? = null
    @SerializedName("title")
    override var title: String? = null
        private set
    @SerializedName("data")
    var data: List<HomeEvaluationChartPointRemote>? = null
        private set
    @SerializedName("legend")
    var legend: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationVerticalChartRemote) return false

        if (type != other.type) return false
        if (title != other.title) return false
        // List equality compares the points in order using each point's own equals, so the same
        // points in a different order make two charts unequal.
        if (data != other.data) return false
        if (legend != other.legend) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (legend?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationVerticalChartRemote(type=$type, title=$title, data=$data, legend=$legend)"
    }
}
