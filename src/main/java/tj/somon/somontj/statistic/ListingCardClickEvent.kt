/*
 * Declares the listing_card_click event, passing its params unchanged to Event.
 */
package tj.somon.somontj.statistic

class ListingCardClickEvent(params: Map<String, Any?>) : Event("listing_card_click", params)
