/*
 * Builds the no_rating_banner_render event from advert id, page name and location; ad_category is
 * added only when non-null.
 */
package tj.somon.somontj.statistic

internal class NoRatingBannerRenderEvent(
    advertId: Int,
    override val adCategory: Int?,
    page: Analytics.Page,
) : Event(
    eventName = "no_rating_banner_render",
    param = buildMap {
        put("advert_id", advertId)
        put("page", page.pageName)
        put("page_location", page.location)
        adCategory?.let { put("ad_category", it) }
    },
),
    CategoryLevel
