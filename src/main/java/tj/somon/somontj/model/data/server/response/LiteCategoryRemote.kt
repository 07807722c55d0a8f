/*
 * Holds one category as Gson reads it from a server JSON response into constructor properties,
 * with equals, hashCode and toString built from all five properties.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * imageUrl is read from either the url or the image key. imageRes and serverOrder carry no
 * annotation, so Gson maps them by their own names.
 */
class LiteCategoryRemote(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName(value = "url", alternate = ["image"]) val imageUrl: String?,
    val imageRes: Int?,
    var serverOrder: Int,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteCategoryRemote) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRes != other.imageRes) return false
        if (serverOrder != other.serverOrder) return false

        return true
    }

    /**
     * serverOrder is a var and takes part in the hash, so changing it on an instance already held
     * in a HashSet, or used as a HashMap key, leaves that instance filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageRes?.hashCode() ?: 0)
        result = 31 * result + serverOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiteCategoryRemote(id=$id, name=$name, imageUrl=$imageUrl, imageRes=$imageRes, serverOrder=$serverOrder)"
    }
}
