/*
 * Holds a response's valuations list; the default makes it empty when the key is omitted.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class AllValuationsResponse(
    @SerializedName("valuations")
    val valuations: List<ValuationRemote> = emptyList()
)
