/*
 * Gson fills this from one rubric in JSON with read-only fields: id, tree id, name, icon, count
 * and a selected flag; Serializable lets Java serialization write it.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RubricRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("tree_id") val treeId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("count") val count: Int,
    @SerializedName("selected") val selected: Boolean
) : Serializable
