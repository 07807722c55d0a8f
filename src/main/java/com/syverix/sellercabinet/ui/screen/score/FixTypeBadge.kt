/*
 * Either no badge, or a gain badge carrying an integer value.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed interface FixTypeBadge {
    data object None : FixTypeBadge
    data class Gain(val value: Int) : FixTypeBadge
}
