/*
 * Wraps the placement_info object that Gson reads from a JSON body. Equality, hashing and the text
 * form all depend on that one nullable field.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class AdvertSuccessPlacementResponse {

    @SerializedName("placement_info")
    var placementInfo: PlacementInfoResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertSuccessPlacementResponse) return false

        if (placementInfo != other.placementInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null placementInfo hashes to 0. This matches equals, where two instances with null
        // info are equal.
        return placementInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AdvertSuccessPlacementResponse(placementInfo=$placementInfo)"
    }
}
