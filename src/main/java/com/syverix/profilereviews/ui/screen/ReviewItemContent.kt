/*
 * Renders one lazy-list row: casts the item at the index to a review and draws it with the texts
 * and event callback.
 */
package com.syverix.profilereviews.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts

private class ReviewItemContent(
    private val items: List<Any?>,
    private val uiTexts: ProfileReviewsUiTexts,
    private val onEvent: (ProfileReviewsEvent) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Unchecked cast: a non-review item throws ClassCastException.
        val item = items[index] as ProfileReview
        ReviewItem(item, uiTexts, onEvent)
    }
}
