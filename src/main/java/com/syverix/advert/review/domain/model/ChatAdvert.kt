/*
 * Value type for the advert shown in a chat, compared, hashed and printed over all four fields.
 * Unlike AdvertInfo, its adId is a String and it has no lastContact.
 */
package com.syverix.advert.review.domain.model

class ChatAdvert(
    val adId: String,
    val owner: String,
    val subtitle: String,
    val avatarUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAdvert) return false

        if (adId != other.adId) return false
        if (owner != other.owner) return false
        if (subtitle != other.subtitle) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A null avatarUrl contributes 0 to the last step of the 31-based fold.
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatAdvert(adId=$adId, owner=$owner, subtitle=$subtitle, avatarUrl=$avatarUrl)"
    }

}
