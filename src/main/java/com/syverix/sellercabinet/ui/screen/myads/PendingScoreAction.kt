package com.syverix.sellercabinet.ui.screen.myads

/**
 * Отложенное действие по объявлению [adId]: ключ исправления [fixKey]
 * и необязательный вариант [arm].
 */
data class PendingScoreAction(
    val adId: Long,
    val fixKey: String,
    val arm: String?,
)
