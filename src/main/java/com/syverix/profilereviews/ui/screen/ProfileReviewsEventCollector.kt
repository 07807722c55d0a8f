/*
 * Forwards each collected event to the view model's onEvent, in arrival order.
 */
package com.syverix.profilereviews.ui.screen

import kotlinx.coroutines.flow.FlowCollector

private class ProfileReviewsEventCollector(
    private val viewModel: ProfileReviewsViewModel,
) : FlowCollector<ProfileReviewsEvent> {

    override suspend fun emit(value: ProfileReviewsEvent) {
        viewModel.onEvent(value)
    }
}
