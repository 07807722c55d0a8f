/*
 * User actions on the description fix screen: edited text, save, and back.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScoreDescriptionFixEvent {
    data class DescriptionChanged(val value: String) : ScoreDescriptionFixEvent()
    data object SaveClicked : ScoreDescriptionFixEvent()
    data object BackClicked : ScoreDescriptionFixEvent()
}
