package com.syverix.offerdetails.ui.di

import com.syverix.offerdetails.domain.repository.OfferDetailsRepository
import kotlin.reflect.KClass

/**
 * Create an actual instance of [OfferDetailsComponent].
 */
fun KClass<OfferDetailsComponent>.create(
    offerDetailsRepository: OfferDetailsRepository,
): OfferDetailsComponent =
    InjectOfferDetailsComponent(offerDetailsRepository)
