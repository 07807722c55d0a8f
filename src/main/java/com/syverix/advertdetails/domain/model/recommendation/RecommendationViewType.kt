package com.syverix.advertdetails.domain.model.recommendation

/** How a recommended advert is drawn, from its "view_type" (see toViewType). */
enum class RecommendationViewType {
    GRID,
    LIST,
    JOB_LIST,
    JOB_GRID,
    UNKNOWN,
}
