/*
 * Contract for remote offer-detail calls; createOfferDetailApi returns its implementation.
 */
package com.syverix.offerdetails.data.remote.api

interface OfferDetailApi {
}
