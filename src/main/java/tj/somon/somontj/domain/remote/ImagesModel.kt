/*
 * Gson-mapped image entry with value-based equality over all four fields, so two instances parsed
 * from identical JSON compare and hash equal.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ImagesModel {

    /**
     * Has no annotation, so Gson maps it from a JSON key named url, and unlike the other fields
     * its setter is public.
     */
    var url: String? = null

    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("orig")
    var orig: String? = null
        private set

    @SerializedName("is_flatplan")
    var isFloorPlan = false
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ImagesModel) return false

        if (url != o.url) return false
        if (id != o.id) return false
        // Treats orig as equal when both sides are null or both hold equal strings.
        if (if (orig != null) orig != o.orig else o.orig != null) return false
        return isFloorPlan == o.isFloorPlan
    }

    override fun hashCode(): Int {
        var result = if (url != null) url!!.hashCode() else 0
        result = 31 * result + id.hashCode()
        result = 31 * result + if (orig != null) orig!!.hashCode() else 0
        result = 31 * result + isFloorPlan.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImagesModel(url=$url, id=$id, orig=$orig, isFloorPlan=$isFloorPlan)"
    }
}
