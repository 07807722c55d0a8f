package com.syverix.offerdetails.ui.di

import com.syverix.offerdetails.domain.repository.OfferDetailsRepository

/**
 * Create an actual instance of [OfferDetailsComponent].
 */
fun createOfferDetailsComponent(
    offerDetailsRepository: OfferDetailsRepository,
): OfferDetailsComponent = OfferDetailsComponent::class.create(
    offerDetailsRepository = offerDetailsRepository
)
