/*
 * Declares the abstract reviews UI component, which keeps the repository, analytics and error
 * strings for subclasses and exposes the screen as a composable function value.
 */
package com.syverix.profilereviews.ui.di

import androidx.compose.runtime.Composable
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.compose.LoadingErrorStrings
import kotlinx.coroutines.flow.Flow

abstract class ProfileReviewsUiComponent(
  protected val repository: ProfileReviewsRepository,
  protected val analytics: ProfileReviewsAnalytics,
  protected val loadingErrorStrings: LoadingErrorStrings,
) {
  /**
   * Takes the screen source, a flow of external events, a boolean flag and a callback for effects
   * emitted by the page.
   */
  abstract val profileReviewsPage:
  @Composable (
    source: String,
    events: Flow<ProfileReviewsEvent>,
    forceEmitInitialDeeplink: Boolean,
    onEffect: (ProfileReviewsEffect) -> Unit,
  ) -> Unit
}
