package com.syverix.coreui.items.widget_home_evaluation

/**
 * What the user does in the home evaluation widget.
 */
sealed interface WidgetHomeEvaluationEvent {
    data class WidgetPostalCodeChanged(val text: String) : WidgetHomeEvaluationEvent

    data object WidgetSubmitButtonClicked : WidgetHomeEvaluationEvent
}
