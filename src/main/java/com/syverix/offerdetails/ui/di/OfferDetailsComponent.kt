/*
 * Abstract holder exposing one OfferDetailsRepository; createOfferDetailsComponent builds concrete
 * instances.
 */
package com.syverix.offerdetails.ui.di

import com.syverix.offerdetails.domain.repository.OfferDetailsRepository

abstract class OfferDetailsComponent(
    val offerDetailsRepository: OfferDetailsRepository,
)
