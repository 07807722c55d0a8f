/*
 * Holds a line chart whose data is split into tabs, parsed by Gson from the type, title and
 * tabs_data keys. It overrides the title property declared by HomeEvaluationChartRemote, so
 * callers can read the chart's title through that supertype.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class HomeEvaluationTabsLineChartRemote : HomeEvaluationChartRemote {
    /**
     * type stays private and is used only in equality, hashing and the string form.
     */
    @SerializedName("type")
    private var type: String? = null
    @SerializedName("title")
    override var title: String? = null
        private set
    @SerializedName("tabs_data")
    var tabsData: List<HomeEvaluationChartTabRemote>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationTabsLineChartRemote) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (tabsData != other.tabsData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (tabsData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationTabsLineChartRemote(type=$type, title=$title, tabsData=$tabsData)"
    }
}
