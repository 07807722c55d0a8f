/*
 * Concrete OfferDetailsComponent that passes its repository straight to the abstract base;
 * KClass.create constructs it.
 */
package com.syverix.offerdetails.ui.di

import com.syverix.offerdetails.domain.repository.OfferDetailsRepository

class InjectOfferDetailsComponent(
    offerDetailsRepository: OfferDetailsRepository,
) : OfferDetailsComponent(
    offerDetailsRepository = offerDetailsRepository
)
