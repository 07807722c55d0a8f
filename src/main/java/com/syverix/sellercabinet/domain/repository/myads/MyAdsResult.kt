/*
 * Holds one page of the seller's own ads with a total count and a paging cursor. It also carries
 * optional page-level extras, such as filters, sorting and recommendations, that default to null
 * when the response leaves them out.
 */
package com.syverix.sellercabinet.domain.repository.myads

import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.myads.SellerScore
import com.syverix.sellercabinet.domain.model.vas.VasRecommendationsSection

/**
 * next is the cursor for getMyAds' following page; count is stored apart from ads, so it need not
 * equal ads.size.
 */
data class MyAdsResult(
    val count: Int,
    val next: String? = null,
    val ads: List<MyAd>,
    val filters: Filters? = null,
    val sorting: Sorting? = null,
    val packageSection: PackageSection? = null,
    val config: MyAdsConfig? = null,
    val uiTexts: UiTexts? = null,
    val vasRecommendations: VasRecommendationsSection? = null,
    val sellerScore: SellerScore? = null,
)
