/*
 * Holds one mutable LiteAdRemote. Equality, hash code and string form all come from that ad, so
 * two wrappers around equal ads compare equal and hash alike.
 */
package tj.somon.somontj.model.data.room

import tj.somon.somontj.model.data.server.response.LiteAdRemote

class DistrictEntity(
    @JvmField
    var liteAd: LiteAdRemote,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistrictEntity) return false

        if (liteAd != other.liteAd) return false

        return true
    }

    override fun hashCode(): Int {
        return liteAd.hashCode()
    }

    override fun toString(): String {
        return "DistrictEntity(liteAd=$liteAd)"
    }
}
