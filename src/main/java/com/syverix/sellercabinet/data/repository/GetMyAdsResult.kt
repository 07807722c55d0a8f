package com.syverix.sellercabinet.data.repository

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.repository.myads.MyAdsResult

// Loads the first page from the filters, or the following page from the server's "next" query.
internal suspend fun getMyAdsResult(
    next: String?,
    impl: SellerCabinetRepositoryImpl,
    filters: MyAdsFilters,
): MyAdsResult = if (next == null) {
    impl.getMyAdsFirstPage(impl.buildFirstPageQuery(filters))
} else {
    // A non-null next always wins, so the filters only shape the first page.
    impl.getMyAdsNextPage(impl.parseNextQuery(next))
}
