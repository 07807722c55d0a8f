/*
 * Gson shape of one response page of saved searches: total count, next and previous page links,
 * and results, the only field the repository reads.
 */
package tj.somon.somontj.domain.favorites.searches

import com.google.gson.annotations.SerializedName

data class SavedSearchResponse(@field:SerializedName("count")
                               private val count: Int,
                               @field:SerializedName("next")
                               val next: String?,

                               @SerializedName("previous")
                               private val previous: String?,

                               @SerializedName("results")
                               val results: List<SavedSearchModel>)
