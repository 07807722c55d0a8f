/*
 * Dagger factory that builds ProfileReviewsAnalyticsImpl from an EventTracker and a
 * ReviewAnalytics. get() takes a value from each provider on every call and hands both to
 * newInstance, so each call builds a new object.
 */
package tj.somon.somontj.statistic.profilereviews;

import com.syverix.advert.review.analytics.ReviewAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class ProfileReviewsAnalyticsImpl_Factory implements Factory<ProfileReviewsAnalyticsImpl> {
    public final Provider<EventTracker> eventTrackerProvider;

    public final Provider<ReviewAnalytics> reviewAnalyticsProvider;

    public ProfileReviewsAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider,
                                               Provider<ReviewAnalytics> reviewAnalyticsProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.reviewAnalyticsProvider = reviewAnalyticsProvider;
    }

    @Override
    public ProfileReviewsAnalyticsImpl get() {
        // Resolves the tracker before the review analytics, in the same order as the constructor
        // parameters.
        return newInstance(eventTrackerProvider.get(), reviewAnalyticsProvider.get());
    }

    public static ProfileReviewsAnalyticsImpl_Factory create(
            Provider<EventTracker> eventTrackerProvider,
            Provider<ReviewAnalytics> reviewAnalyticsProvider) {
        return new ProfileReviewsAnalyticsImpl_Factory(eventTrackerProvider, reviewAnalyticsProvider);
    }

    /**
     * Static, so a caller that already holds both dependencies can build the object without a
     * factory or providers.
     */
    public static ProfileReviewsAnalyticsImpl newInstance(EventTracker eventTracker,
                                                          ReviewAnalytics reviewAnalytics) {
        return new ProfileReviewsAnalyticsImpl(eventTracker, reviewAnalytics);
    }
}
