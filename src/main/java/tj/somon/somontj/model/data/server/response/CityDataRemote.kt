/*
 * Wraps a parsed "count" number and a "results" list of CityRemote. Both are private, so outside
 * code sees them only through equals, hashCode and toString.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CityDataRemote {

    @SerializedName("count")
    private var count: Int = 0
    @SerializedName("results")
    private var results: List<CityRemote>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityDataRemote) return false

        if (count != other.count) return false
        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // A null results list adds 0 to the hash, so only count then decides it.
        result = 31 * result + (results?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CityDataRemote(count=$count, results=$results)"
    }
}
