package com.syverix.creditapplication.domain.model

/**
 * Доменные модели данных кредитного приложения
 */
data class ResultScreenTexts(
    val icon: String,
    val title: String,
    val subtitle: String,
    val button: String
)
