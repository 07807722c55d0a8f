/*
 * Language entry read by Gson with key, prefix, name, icon and default flag, made parcelable by
 * @Parcelize.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lang(
        @SerializedName("key")
        val key: String,
        @SerializedName("prefix")
        val prefix: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("default")
        private val default: Boolean
) : DomainModel
