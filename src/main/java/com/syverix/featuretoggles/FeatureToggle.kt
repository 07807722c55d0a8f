package com.syverix.featuretoggles

/**
 * Each key is the flag name looked up at runtime, so it must match exactly as written. Casing and
 * separators differ between keys and must not be normalised.
 */
sealed class FeatureToggle(val key: String) {
    /**
     * Nesting under BrimeLio lets helpers such as isExperimentEnabled accept only this group of
     * toggles.
     */
    sealed class BrimeLio(key: String) : FeatureToggle(key) {
        data object RecommendedActions : BrimeLio("ff_recommended_actions")

        data object NewPostAd : BrimeLio("ff_post_ad_flow")

        data object NewDevelopmentsOffersRedesign : BrimeLio("ff_newdevelopments_offers_redesign")

        data object CarsMultiselect : BrimeLio("Cars_Multiselect_Enabled")

        data object SalaryRangeForJobs : BrimeLio("Salary_Range")

        data object StoriesCarousel : BrimeLio("ff_general_stories_carousel")

        data object PublishPromoModule : BrimeLio("ff_publish_promo_module")

        data object NewBusinessBanner : BrimeLio("New_Business_Banner")

        data object NewTopVipUi : BrimeLio("New_Top_Vip_UI")

        data object NoReviewsListingBanner : BrimeLio("ff_no_reviews_banner")

        data object ServicesProfileReviews : BrimeLio("ff_services_profile_reviews")

        data object GeneralVasInlineRecommendations : BrimeLio("ff_general_vas_inline_recommendations")

        data object SocialProofBadges : BrimeLio("ff_social_proof_badges")

        data object LocationFastFilter : BrimeLio("location-fast-filter")

        data object ReviewRequestSheet : BrimeLio("ff_review_request_sheet")

        data object HiddenAdRecommendations : BrimeLio("Hidden_Ad_Recommendations")

        data object PropertyEvaluationConsentAlternative : BrimeLio("ff_property_evaluation_consent_alternative")
    }
}
