package com.syverix.publishpromo.domain.model

/**
 * One feature line under a tier subtitle.
 *
 * @property label exact bullet copy shown to the customer.
 * @property state render variant — see [BulletState].
 * @property badge optional compact status label rendered next to the text.
 */
data class TierBullet(
    val label: String,
    val state: BulletState,
    val badge: String?,
)
