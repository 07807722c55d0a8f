/*
 * Holds the experiment id and variant that ProfileReviewsAnalyticsImpl.log attaches to each event.
 */
package tj.somon.somontj.statistic.profilereviews

object ProfileReviewsExperiment {
    const val ID = "exp_services_profile_reviews_20260406"
    const val VARIANT = "treatment"
}
