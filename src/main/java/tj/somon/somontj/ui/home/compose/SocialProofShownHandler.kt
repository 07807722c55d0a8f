/*
 * A suspend handler that reports one ad as shown, first as a social-proof card and then as a
 * no-reviews card.
 */
package tj.somon.somontj.ui.home.compose

import kotlinx.coroutines.CoroutineScope

import tj.somon.somontj.model.LiteAd

/** Handler for social proof and no-reviews card shown. */
private class SocialProofShownHandler(
    private val callback: HomeScreenCallback,
    private val item: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The item must be a LiteAd, and this cast also smart-casts item for the next call.
        callback.onSocialProofCardShown(item as LiteAd)
        callback.onNoReviewsCardShown(item)
    }
}
