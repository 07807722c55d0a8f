/*
 * Holds the advert details shown with a deal dialog. It gives them value semantics by hand:
 * equality, hash and text form cover all five fields, like a data class without copy or
 * componentN.
 */
package com.syverix.advert.review.domain.model

class AdvertInfo(
    val adId: Int,
    val owner: String,
    val subtitle: String,
    val lastContact: String?,
    val avatarUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check matches only AdvertInfo itself.
        if (other !is AdvertInfo) return false

        if (adId != other.adId) return false
        if (owner != other.owner) return false
        if (subtitle != other.subtitle) return false
        if (lastContact != other.lastContact) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + hash, with null counting as 0, so two objects with
        // equal fields always hash the same.
        var result = adId.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (lastContact?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdvertInfo(adId=$adId, owner=$owner, subtitle=$subtitle, lastContact=$lastContact, avatarUrl=$avatarUrl)"
    }

}
