/*
 * Value type for the deal question shown in a chat. It holds the title, subtitle, yes and no
 * button texts, an optional last contact and the lead id. Equality, hash and text form cover all
 * six fields.
 */
package com.syverix.advert.review.domain.model

class ChatDealDialog(
    val title: String,
    val subtitle: String,
    val ctaYes: String,
    val ctaNo: String,
    val lastContact: String?,
    val leadId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatDealDialog) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (ctaYes != other.ctaYes) return false
        if (ctaNo != other.ctaNo) return false
        if (lastContact != other.lastContact) return false
        if (leadId != other.leadId) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order: for a title hash t and subtitle hash s, the first two
        // steps give 31 * t + s. Reordering the fields would change the hashes.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + ctaYes.hashCode()
        result = 31 * result + ctaNo.hashCode()
        result = 31 * result + (lastContact?.hashCode() ?: 0)
        result = 31 * result + leadId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatDealDialog(title=$title, subtitle=$subtitle, ctaYes=$ctaYes, ctaNo=$ctaNo, lastContact=$lastContact, leadId=$leadId)"
    }

}
