/*
 * Factory on the component's class reference that returns the concrete graph for a platform
 * context.
 */
package com.syverix.seller.card.data.di

import com.syverix.seller.card.data.network.PlatformContext
import kotlin.reflect.KClass

fun KClass<SellerCardDataComponent>.create(platformContext: PlatformContext): SellerCardDataComponent {
    return InjectSellerCardDataComponent(platformContext)
}
