/*
 * Wraps the count number from a JSON response parsed by Gson; Gson builds it through its
 * no-argument constructor, so count stays 0 when the key is missing.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

class ValuationsCountResponse {
    @SerializedName("count")
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuationsCountResponse) return false

        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        return count.hashCode()
    }

    override fun toString(): String {
        return "ValuationsCountResponse(count=$count)"
    }
}
