/*
 * Carries one integer setting, an undo timeout counted in seconds.
 */
package com.syverix.sellercabinet.domain.model

data class MyAdsConfig(
    val undoTimeoutSeconds: Int,
)
