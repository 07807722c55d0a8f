/*
 * Two screen signals: a retry request and notice that the map is ready.
 */
package com.syverix.presentation.simulardeals

sealed class SimilarDealsEvent {
    object Retry : SimilarDealsEvent()

    object MapIsReady : SimilarDealsEvent()
}
