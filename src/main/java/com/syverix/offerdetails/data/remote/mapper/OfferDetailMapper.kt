/*
 * Mapper type that OfferDetailsRepositoryImpl takes through its constructor alongside the API.
 */
package com.syverix.offerdetails.data.remote.mapper

class OfferDetailMapper
