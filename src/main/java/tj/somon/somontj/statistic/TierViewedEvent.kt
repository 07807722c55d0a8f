package tj.somon.somontj.statistic

/**
 * `tier_viewed` event for a tier identified by `slug`, shown at `position` on `surface`,
 * reported on the [Analytics.Page.SERVICES_PAYMENT] page.
 */
class TierViewedEvent(
    slug: String,
    position: Int,
    surface: String,
) : Event(
    eventName = "tier_viewed",
    param = buildMap {
        /**
         * All keys are fixed and distinct, so the page fields cannot be overwritten by the tier
         * values.
         */
        put("page", Analytics.Page.SERVICES_PAYMENT.pageName)
        put("page_location", Analytics.Page.SERVICES_PAYMENT.location)
        put("slug", slug)
        put("position", position)
        put("surface", surface)
    },
)
