/*
 * Declares how the current my-ads filters are read from and replaced in a local store.
 */
package com.syverix.sellercabinet.data.repository.local

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

interface SellerCabinetLocalRepository {
    fun getCachedMyAdsFilters(): MyAdsFilters
    fun setCachedMyAdsFilters(filters: MyAdsFilters)
}
