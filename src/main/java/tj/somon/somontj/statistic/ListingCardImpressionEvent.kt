/*
 * Declares the listing_card_impression event, passing its params unchanged to Event.
 */
package tj.somon.somontj.statistic

class ListingCardImpressionEvent(params: Map<String, Any?>) : Event("listing_card_impression", params)
