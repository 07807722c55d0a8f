/*
 * Screen events handled by MapBoxViewModel.processUIEvent.
 */
package com.syverix.presentation.map

sealed class MapboxEvent {

    data class ZoomedChanged(val needZoom: Boolean): MapboxEvent()
    data class MapTypeChanged(val type: String): MapboxEvent()
}
