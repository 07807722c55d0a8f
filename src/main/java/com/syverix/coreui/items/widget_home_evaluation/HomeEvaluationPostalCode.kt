/*
 * Holds the postal code text plus an optional error text that defaults to null.
 */
package com.syverix.coreui.items.widget_home_evaluation

data class HomeEvaluationPostalCode(
    val text: String,
    val errorText: String? = null
)
