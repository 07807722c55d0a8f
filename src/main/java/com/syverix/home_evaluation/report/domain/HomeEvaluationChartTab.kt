package com.syverix.home_evaluation.report.domain

// для определения какой данный график показывать при переключении в табах
data class HomeEvaluationChartTab(
    val title: String,
    val data: List<HomeEvaluationChartPoint>
)
