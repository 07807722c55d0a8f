package com.syverix.advertdetails.domain.model.advert

import com.syverix.advertdetails.domain.model.common.Contact

/**
 * The page's bottom bar: the seller's contact channels.
 */
data class BottomBar(
    val contact: Contact,
)
