/*
 * A left-axis label formatter that truncates each value to an integer, so 49.9 is shown as "49".
 */
package com.syverix.coreui.items.statistic

import com.github.mikephil.charting.formatter.ValueFormatter

class YAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString().replace(",", ".")
    }
}
