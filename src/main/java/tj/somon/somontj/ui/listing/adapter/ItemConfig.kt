/*
 * Carries settings for listing items: an on/off switch, social-proof test flags with a surface
 * name, a function giving the no-reviews arm, and the analytics page for reviews. equals, hashCode
 * and toString are written by hand over the same five properties, so equal configs also hash
 * alike.
 */
package tj.somon.somontj.ui.listing.adapter

import tj.somon.somontj.statistic.Analytics

class ItemConfig(
    val isEmongoliaEnabled: Boolean,
    val socialProofInTest: Boolean = false,
    val socialProofSurface: String = "listing",
    val noReviewsArm: () -> Boolean = { false },
    val reviewsPage: Analytics.Page = Analytics.Page.LISTING,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemConfig) return false

        if (isEmongoliaEnabled != other.isEmongoliaEnabled) return false
        if (socialProofInTest != other.socialProofInTest) return false
        if (socialProofSurface != other.socialProofSurface) return false
        // Function objects are compared with their own equals, which for lambdas is identity, so
        // configs built with separate lambdas are unequal even when the lambdas return the same
        // value.
        if (noReviewsArm != other.noReviewsArm) return false
        if (reviewsPage != other.reviewsPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEmongoliaEnabled.hashCode()
        result = 31 * result + socialProofInTest.hashCode()
        result = 31 * result + socialProofSurface.hashCode()
        result = 31 * result + noReviewsArm.hashCode()
        result = 31 * result + reviewsPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemConfig(isEmongoliaEnabled=$isEmongoliaEnabled, socialProofInTest=$socialProofInTest, " +
            "socialProofSurface=$socialProofSurface, noReviewsArm=$noReviewsArm, reviewsPage=$reviewsPage)"
    }
}
