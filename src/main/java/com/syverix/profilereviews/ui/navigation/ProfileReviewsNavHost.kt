package com.syverix.profilereviews.ui.navigation

import androidx.compose.runtime.Composable
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.syverix.profilereviews.ui.di.createProfileReviewsUiComponent
import com.syverix.profilereviews.ui.screen.ProfileReviewsEffect
import com.syverix.profilereviews.ui.screen.ProfileReviewsEvent
import com.aldenex.compose.LoadingErrorStrings
import kotlinx.coroutines.flow.Flow

/**
 * Composable entry point for ProfileReviews module.
 *
 * @param repository ProfileReviews domain repository interface.
 * @param analytics Platform analytics implementation.
 * @param errorStrings Strings for loading and error states.
 * @param hostTitle Title passed to the reviews page.
 * @param events Events sent to the reviews page.
 * @param navigator Receives the navigation effects of the reviews page.
 * @param isTablet True when shown on a tablet form factor.
 */
@Composable
fun ProfileReviewsNavHost(
    repository: ProfileReviewsRepository,
    analytics: ProfileReviewsAnalytics,
    errorStrings: LoadingErrorStrings,
    hostTitle: String,
    events: Flow<ProfileReviewsEvent>,
    navigator: ProfileReviewsNavigator,
    isTablet: Boolean,
) {
    // The component is built from the repository, analytics and strings passed in here, and it
    // supplies the reviews page rendered below.
    val component = createProfileReviewsUiComponent(repository, analytics, errorStrings)
    val page = component.profileReviewsPage

    // The when must cover every ProfileReviewsEffect subclass, so a new effect fails to compile
    // here until it is mapped to a navigator call.
    page(hostTitle, events, isTablet) { effect ->
        when (effect) {
            // NavigateBack is a data object, so it is matched by equality without is and carries
            // no arguments.
            ProfileReviewsEffect.NavigateBack -> navigator.onNavigateBack()
            is ProfileReviewsEffect.OpenAdvert -> navigator.onOpenAdvert(effect.advertId)
            is ProfileReviewsEffect.OpenRatingFlow -> navigator.onOpenRatingFlow(effect.leadId, effect.advertId, effect.stars)
            is ProfileReviewsEffect.OpenDealFailedFlow -> navigator.onOpenDealFailedFlow(effect.leadId, effect.advertId)
            is ProfileReviewsEffect.OpenUrl -> navigator.onOpenUrl(effect.url)
            is ProfileReviewsEffect.OpenHelp -> navigator.onOpenHelp(effect.url)
        }
    }
}
