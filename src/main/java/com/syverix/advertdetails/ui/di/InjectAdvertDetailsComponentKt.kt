/*
 * Adds a create extension on the component's class reference, which is the only shown code that
 * calls the internal constructor of InjectAdvertDetailsComponent.
 */
package com.syverix.advertdetails.ui.di

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.repository.SellerConversationRepository

import kotlin.reflect.KClass

/**
 * The receiver serves only to select this function by type. Each call passes the repositories by
 * name into a new instance and returns it as the abstract type.
 */
internal fun KClass<com.syverix.advertdetails.ui.di.AdvertDetailsComponent>.create(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
    sellerConversationRepository: SellerConversationRepository
): com.syverix.advertdetails.ui.di.AdvertDetailsComponent =
    InjectAdvertDetailsComponent(
        advertDetailRepository = advertDetailRepository,
        recommendationRepository = recommendationRepository,
        sellerConversationRepository = sellerConversationRepository,
    )
