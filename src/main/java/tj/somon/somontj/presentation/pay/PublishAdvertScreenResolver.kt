/*
 * Picks which publish fragment screen to open from two remote feature toggles, giving all three
 * candidates the same advert id, open source and analytics data.
 */
package tj.somon.somontj.presentation.pay

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.PostHogRemoteConfigType
import tj.somon.somontj.Screens

object PublishAdvertScreenResolver {
    fun resolve(
        featureToggleProvider: FeatureToggleProvider,
        advertId: Int,
        screenOpenSource: PublishScreenOpenSource,
        paymentAnalyticsData: PaymentAnalyticsData,
    ): FragmentScreen {
        // Checked first, so a promo config of the test type wins even when NewTopVipUi is on;
        // example: test type plus enabled NewTopVipUi gives PublishPromoScreen.
        return if (PostHogRemoteConfigType.getType(
                featureToggleProvider.getStringValue(FeatureToggle.PostHog.PublishPromoModule)
            ).isTest) {
            Screens.PublishPromoScreen(
                advertId = advertId,
                screenOpenSource = screenOpenSource,
                paymentAnalyticsData = paymentAnalyticsData,
            )
        } else if (
            featureToggleProvider.isEnabled(FeatureToggle.PostHog.NewTopVipUi)
        ) {
            Screens.PublishAdvertRedesignScreen(
                advertId = advertId,
                screenOpenSource = screenOpenSource,
                paymentAnalyticsData = paymentAnalyticsData,
            )
        } else {
            // Neither toggle active: the original publish screen.
            Screens.PublishAdvertScreen(
                advertId = advertId,
                screenOpenSource = screenOpenSource,
                paymentAnalyticsData = paymentAnalyticsData,
            )
        }
    }
}
