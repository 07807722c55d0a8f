package com.syverix.advertdetails.domain.model.common

/** A seller badge from the advert_seller block's "badges" (see toBadge). */
enum class Badge {
    DEALER,
    VERIFY,
    E_MONGOLIA,
    SHOP,
    UNKNOWN,
}
