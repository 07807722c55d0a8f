package com.syverix.home_evaluation.report.data.model

/**
 * A chart of the report's analytics as the server sends it; HomeEvaluationChartDeserializer picks
 * the class from the "type" field.
 */
sealed interface HomeEvaluationChartRemote {
    val title: String?
}
