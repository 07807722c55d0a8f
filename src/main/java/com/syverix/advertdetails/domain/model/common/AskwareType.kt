package com.syverix.advertdetails.domain.model.common

/** Which Askware block an AskwareAnalytics block came from: the analysis or the top one. */
enum class AskwareType {
    ASK_WARE_ANALYTICS,
    ASK_WIRE_TOP,
}
