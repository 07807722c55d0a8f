/*
 * Supplies the concrete Compose entry point of the reviews component. The lambda forwards its
 * arguments to ProfileReviewsPage and gives it a factory that builds a ProfileReviewsViewModel
 * from the component's repository and analytics.
 */
package com.syverix.profilereviews.ui.di

import androidx.compose.runtime.Composable
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.syverix.profilereviews.ui.screen.ProfileReviewsNavigationManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsPage
import com.syverix.profilereviews.ui.screen.ProfileReviewsStateManager
import com.syverix.profilereviews.ui.screen.ProfileReviewsViewModel
import com.aldenex.compose.LoadingErrorStrings
import kotlinx.coroutines.flow.Flow

/**
 * Internal, so it is obtained only through the create extension on the component's KClass.
 */
internal class InjectProfileReviewsUiComponent(
  repository: ProfileReviewsRepository,
  analytics: ProfileReviewsAnalytics,
  loadingErrorStrings: LoadingErrorStrings,
) : ProfileReviewsUiComponent(repository, analytics, loadingErrorStrings) {

  /**
   * Each createViewModel call builds a new ViewModel with its own fresh state and navigation
   * managers. It uses the source passed to the factory, while the lambda's own source goes to the
   * page separately as key.
   */
  override val profileReviewsPage:
    @Composable (source: String, events: Flow<ProfileReviewsEvent>, forceEmitInitialDeeplink: Boolean, onEffect: (ProfileReviewsEffect) -> Unit) -> Unit =
    { source, events, forceEmitInitialDeeplink, onEffect ->
      ProfileReviewsPage(
        createViewModel = { initialSource ->
          ProfileReviewsViewModel(
            initialSource,
            repository = repository,
            analytics = analytics,
            uiStateM = ProfileReviewsStateManager(),
            navManager = ProfileReviewsNavigationManager(),
          )
        },
        strings = loadingErrorStrings,
        key = source,
        externalEvents = events,
        showHelpButton = forceEmitInitialDeeplink,
        onNavigate = onEffect
      )
    }
}
