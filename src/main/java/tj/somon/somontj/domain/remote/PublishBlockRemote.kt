/*
 * Holds one publish block parsed by Gson: a type string, an integer display type and a remain
 * string.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class PublishBlockRemote(

        @SerializedName("type")
        val type: String,

        @SerializedName("display_type")
        val displayType: Int,

        @SerializedName("remain")
        val remain: String

)
