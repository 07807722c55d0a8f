/*
 * Pairs a LiteAdRemote with an optional CityRemote, and compares, hashes and prints by both
 * fields.
 */
package tj.somon.somontj.model.data.room

import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote

class LiteAdEntity(
    @JvmField
    var liteAd: LiteAdRemote,
    @JvmField
    var city: CityRemote?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteAdEntity) return false

        if (liteAd != other.liteAd) return false
        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liteAd.hashCode()
        // A null city contributes 0, so with an ad hash of 2 the result is 31*2+0 = 62.
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiteAdEntity(liteAd=$liteAd, city=$city)"
    }
}
