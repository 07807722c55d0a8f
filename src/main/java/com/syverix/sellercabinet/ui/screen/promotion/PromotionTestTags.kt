/*
 * Builds UI test tag strings for promotion package cards, keyed by the card's id.
 */
package com.syverix.sellercabinet.ui.screen.promotion

object PromotionTestTags {
    fun packageCard(id: Long) = "promotion_package_card_$id"

    /**
     * Each suffix tag extends the card tag, so id 7 gives promotion_package_card_7_name.
     */
    fun packageCardName(id: Long) = "${packageCard(id)}_name"

    fun packageCardService(id: Long) = "${packageCard(id)}_service"

    fun packageCardCategory(id: Long) = "${packageCard(id)}_category"

    fun packageCardPeriod(id: Long) = "${packageCard(id)}_period"

    fun packageCardSlots(id: Long) = "${packageCard(id)}_slots"
}
