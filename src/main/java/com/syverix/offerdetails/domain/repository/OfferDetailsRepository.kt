/*
 * Domain repository contract; OfferDetailsRepositoryImpl implements it and OfferDetailsComponent
 * exposes it.
 */
package com.syverix.offerdetails.domain.repository

interface OfferDetailsRepository
