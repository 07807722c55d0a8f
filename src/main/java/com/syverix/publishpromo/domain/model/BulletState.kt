package com.syverix.publishpromo.domain.model

/**
 * How a tier bullet renders: the tier gives the feature, leaves it out, or it is not available to it.
 */
enum class BulletState {
    INCLUDED,
    EXCLUDED,
    UNAVAILABLE,
}
