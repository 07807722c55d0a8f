/*
 * Declares the listing_badge_view event, passing its params unchanged to Event.
 */
package tj.somon.somontj.statistic

class ListingBadgeViewEvent(params: Map<String, Any?>) : Event("listing_badge_view", params)
