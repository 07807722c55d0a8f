package com.syverix.carsmultiselect.domain.model

/**
 * Pre-formatted live ads count.
 */
data class AdsCount(val count: Int, val countStr: String, val countLabel: String)
