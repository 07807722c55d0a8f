/*
 * Keeps the my-ads filters in a field of this instance, so they last only as long as it does and
 * start as default filters.
 */
package com.syverix.sellercabinet.data.repository.local

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

internal class SellerCabinetLocalRepositoryImpl(

) : SellerCabinetLocalRepository {
    private var cachedMyAdsFilters: MyAdsFilters = MyAdsFilters()

    override fun getCachedMyAdsFilters(): MyAdsFilters = cachedMyAdsFilters

    override fun setCachedMyAdsFilters(filters: MyAdsFilters) {
        cachedMyAdsFilters = filters
    }
}
