/*
 * Builds a new seller-card repository graph on each read of repository; the items mapper and the
 * repository each get their own profile mapper instance.
 */
package com.syverix.seller.card.data.di

import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.domain.repository.SellerCardRepository

class InjectSellerCardDataComponent(
    platformContext: PlatformContext,
) : SellerCardDataComponent(platformContext) {
    override val repository: SellerCardRepository
        get() = provideRepository(
            api = provideApi(provideHttpClient(platformContext)),
            profileMapper = provideProfileMapper(),
            itemsMapper = provideItemsMapper(provideProfileMapper()),
        )
}
