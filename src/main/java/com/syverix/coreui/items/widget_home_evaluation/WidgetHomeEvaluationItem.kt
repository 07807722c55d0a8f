/*
 * Pairs a nullable styled title with the postal code text and error state.
 */
package com.syverix.coreui.items.widget_home_evaluation

import androidx.compose.ui.text.AnnotatedString

data class WidgetHomeEvaluationItem(
    val title: AnnotatedString?,
    val postalCode: HomeEvaluationPostalCode
)
