/*
 * Groups recommendations under one displayed title; items may be empty.
 */
package com.syverix.sellercabinet.domain.model.vas

data class VasRecommendationsSection(val title: String, val items: List<VasRecommendation>)
