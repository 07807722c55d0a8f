/*
 * An axis formatter that rounds an x value to an index into months and returns that month's name,
 * or an empty string when the index is outside the list.
 */
package com.syverix.coreui.items.statistic

import com.github.mikephil.charting.formatter.ValueFormatter

class MonthValueFormatter(val months: List<String>) : ValueFormatter() {

    private var previousValue: String? = null

    override fun getFormattedValue(value: Float): String {
        val index = Math.round(value)

        return if (index in 0..months.lastIndex) {
            val monthName = months[index]
            // previousValue persists across calls, so a name equal to the last one returned comes
            // back empty: values 0, 1 and 2 over Jan, Jan, Feb give "Jan", "", "Feb".
            if (monthName == previousValue) {
                ""
            } else {
                previousValue = monthName
                monthName
            }
        } else {
            ""
        }
    }
}
