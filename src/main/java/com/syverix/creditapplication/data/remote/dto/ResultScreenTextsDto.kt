package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.Serializable

// ── Отдельные объекты для экранов результата (без button_back) ──────────

@Serializable
data class ResultScreenTextsDto(
    val icon: String,
    val title: String,
    val subtitle: String,
    val button: String
)
