/*
 * Wraps one page of a paged JSON list, and results defaults to empty when the key is missing.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class CollectionResponse<T>(
        @SerializedName("count") private val count: Int = 0,
        @SerializedName("next") private val next: String? = null,
        @SerializedName("results") val results: List<T> = emptyList()
)
