package com.syverix.domain.newbuilding.statistic

/** The server's type string of a block; an unknown or missing one gives NONE. */
enum class StatisticBlockType(val type: String) {
    BASE_STATISTICS("base_statistics"),
    HORIZONTAL_CHART("horizontal_chart"),
    LINE_CHART("line_chart"),
    LAST_TRANSACTIONS("last_transactions"),
    NONE("");

    companion object {
        @JvmStatic
        fun getType(type: String?): StatisticBlockType = entries.find { it.type == type } ?: NONE
    }
}
