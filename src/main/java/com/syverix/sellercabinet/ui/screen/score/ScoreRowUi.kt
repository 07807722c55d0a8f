package com.syverix.sellercabinet.ui.screen.score

/** A single row of the per-ad score breakdown. */
data class ScoreRowUi(
    val key: String,
    val title: String,
    val caption: String?,
    val badge: FixTypeBadge,
)
