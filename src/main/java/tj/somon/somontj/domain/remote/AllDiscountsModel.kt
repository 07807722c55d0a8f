/*
 * Carries two counts from the top_count and business keys, passable between Android components as
 * a Parcelable or Serializable.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllDiscountsModel(
    @SerializedName("top_count") val topCount: Int,
    @SerializedName("business") val business: Int,
) : DomainModel, Serializable
