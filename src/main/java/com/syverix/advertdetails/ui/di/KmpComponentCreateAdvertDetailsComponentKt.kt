/*
 * Gives a public top-level factory, so callers outside the module can build the component without
 * reaching the internal create extension or the internal class.
 */
package com.syverix.advertdetails.ui.di

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.repository.SellerConversationRepository

/**
 * Passes the repositories by position to create, so each call returns a new component that shares
 * nothing but the repositories given to it.
 */
fun createAdvertDetailsComponent(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
    sellerConversationRepository: SellerConversationRepository
): com.syverix.advertdetails.ui.di.AdvertDetailsComponent =
    AdvertDetailsComponent::class.create(
        advertDetailRepository,
        recommendationRepository,
        sellerConversationRepository
    )
