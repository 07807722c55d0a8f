/*
 * Builds UI test tag strings for ad cards and sheet options from their ids.
 */
package com.syverix.sellercabinet.ui.screen.myads

object MyAdsTestTags {
    fun listingCard(adId: Long): String = "my_ads_card_$adId"

    fun sheetOption(id: String): String = "single_select_option_$id"
}
