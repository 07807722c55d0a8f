package com.syverix.carsmultiselect.domain.model

/**
 * Query for the live ads count: ids only, no names.
 */
data class CountQuery(
    val wholeBrandIds: List<Int>,
    val modelIds: List<Int>,
)
