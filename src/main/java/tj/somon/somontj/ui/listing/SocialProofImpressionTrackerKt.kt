/*
 * Builds the parameter map for social-proof listing events. socialProofParamsFor derives variant,
 * badge type and category from a LiteAd and fixes project to "bz". socialProofParams then adds a
 * constant premium flag and the platform.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.SocialProof

internal fun SocialProof.badgeTypeName(): String = when (this) {
    is SocialProof.Popular -> "popular"
    is SocialProof.New -> "new"
    is SocialProof.Views -> "views"
}

/**
 * An advert with no social proof shown with inTest false gives variant "control" and badge_type
 * "none". category_level_0 is the category's string form.
 */
internal fun socialProofParamsFor(
    liteAd: LiteAd,
    layout: String,
    inTest: Boolean,
    surface: String,
): Map<String, Any> = socialProofParams(
    variant = if (inTest) "test" else "control",
    advertId = liteAd.id,
    badgeType = liteAd.socialProof?.badgeTypeName() ?: "none",
    layout = layout,
    surface = surface,
    project = "bz",
    categoryName = liteAd.category.toString(),
)

internal fun socialProofParams(
    variant: String,
    advertId: Int,
    badgeType: String,
    layout: String,
    surface: String,
    project: String,
    categoryName: String,
): Map<String, Any> = mapOf(
    "variant" to variant,
    "is_premium" to true,
    "badge_type" to badgeType,
    "advert_id" to advertId,
    "layout" to layout,
    "surface" to surface,
    "project" to project,
    "category_level_0" to categoryName,
    "platform" to "android",
)
