/*
 * A variant of ChatDealDialog that has no ctaNo text. Equality, hash and text form cover all five
 * of its fields.
 */
package com.syverix.advert.review.domain.model

class ChatDealDialogRepeated(
    val title: String,
    val subtitle: String,
    val ctaYes: String,
    val lastContact: String?,
    val leadId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ChatDealDialogRepeated can be equal. A ChatDealDialog with the same shared
        // fields never is.
        if (other !is ChatDealDialogRepeated) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (ctaYes != other.ctaYes) return false
        if (lastContact != other.lastContact) return false
        if (leadId != other.leadId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + ctaYes.hashCode()
        // A null lastContact contributes 0 before leadId is folded in.
        result = 31 * result + (lastContact?.hashCode() ?: 0)
        result = 31 * result + leadId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatDealDialogRepeated(title=$title, subtitle=$subtitle, ctaYes=$ctaYes, lastContact=$lastContact, leadId=$leadId)"
    }

}
