/*
 * Implements OfferDetailsRepository from three injected values: the remote OfferDetailApi, an
 * OfferDetailMapper and a server address string, each held privately.
 */
package com.syverix.offerdetails.data.repository

import com.syverix.offerdetails.data.remote.api.OfferDetailApi
import com.syverix.offerdetails.data.remote.mapper.OfferDetailMapper
import com.syverix.offerdetails.domain.repository.OfferDetailsRepository

class OfferDetailsRepositoryImpl(
    private val api: OfferDetailApi,
    private val mapper: OfferDetailMapper,
    private val serverAddress: String,
) : OfferDetailsRepository
