/*
 * Gives each remote flag a typed singleton that carries the exact string key sent to the flag
 * provider, so callers pass a FeatureToggle instead of a raw string, and when-expressions over the
 * sealed hierarchy are checked for exhaustiveness.
 */
package com.syverix.featuretoggles

sealed class FeatureToggle(val key: String) {
    /**
     * Keys are passed verbatim and their casing and separators differ between entries
     * (Salary_Range, ff_no_reviews_banner, location-fast-filter), so each must match the remote
     * flag name exactly.
     */
    sealed class PostHog(key: String) : FeatureToggle(key) {
        data object RecommendedActions : PostHog("ff_recommended_actions")

        data object NewPostAd : PostHog("ff_post_ad_flow")

        data object NewDevelopmentsOffersRedesign : PostHog("ff_newdevelopments_offers_redesign")

        data object CarsMultiselect : PostHog("Cars_Multiselect_Enabled")

        data object SalaryRangeForJobs : PostHog("Salary_Range")

        data object StoriesCarousel : PostHog("ff_general_stories_carousel")

        data object PublishPromoModule : PostHog("ff_publish_promo_module")

        data object NewBusinessBanner : PostHog("New_Business_Banner")

        data object NewTopVipUi : PostHog("New_Top_Vip_UI")

        data object NoReviewsListingBanner : PostHog("ff_no_reviews_banner")

        data object ServicesProfileReviews : PostHog("ff_services_profile_reviews")

        data object GeneralVasInlineRecommendations : PostHog("ff_general_vas_inline_recommendations")

        data object SocialProofBadges : PostHog("ff_social_proof_badges")

        /**
         * This flag is read as a string value and mapped through LocationFastFilterType, not
         * checked as a plain on/off flag.
         */
        data object LocationFastFilter : PostHog("location-fast-filter")

        data object ReviewRequestSheet : PostHog("ff_review_request_sheet")

        data object HiddenAdRecommendations : PostHog("Hidden_Ad_Recommendations")

        data object PropertyEvaluationConsentAlternative : PostHog("ff_property_evaluation_consent_alternative")
    }
}
