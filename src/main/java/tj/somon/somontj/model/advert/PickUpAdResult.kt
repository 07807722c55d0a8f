/*
 * Holds the outcome of a pick-up request: a status code, the followingLifting text and the
 * resulting advert. Equality and hashing cover all three fields. Both lateinit fields must be
 * assigned before equals, hashCode or toString is called, or access throws
 * UninitializedPropertyAccessException.
 */
package tj.somon.somontj.model.advert

import tj.somon.somontj.domain.remote.AdModel

class PickUpAdResult {
    var status: Int = 0
    lateinit var followingLifting: String
    lateinit var advert: AdModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickUpAdResult) return false

        if (status != other.status) return false
        if (followingLifting != other.followingLifting) return false
        if (advert != other.advert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status
        // Combines the fields with the usual multiply-by-31 step, so two results that are equal
        // always produce equal hashes.
        result = 31 * result + followingLifting.hashCode()
        result = 31 * result + advert.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickUpAdResult(status=$status, followingLifting=$followingLifting, advert=$advert)"
    }
}
