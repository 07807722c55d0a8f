/*
 * User actions the VIP promo screen can send: leaving or continuing.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScoreVipPromoEvent {
    data object NavigateBack : ScoreVipPromoEvent()
    data object ContinueClicked : ScoreVipPromoEvent()
}
