/*
 * Groups a chat's advert with its optional deal dialog and its optional repeated deal dialog.
 * Equality and hash delegate to the nested types' own equals and hashCode.
 */
package com.syverix.advert.review.domain.model

class ChatInfo(
    val advert: ChatAdvert,
    val dealDialog: ChatDealDialog?,
    val dealDialogRepeated: ChatDealDialogRepeated?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInfo) return false

        // Nested values are compared by value, so two separately built ChatInfo objects with equal
        // parts are equal. Two null dialogs also compare as equal.
        if (advert != other.advert) return false
        if (dealDialog != other.dealDialog) return false
        if (dealDialogRepeated != other.dealDialogRepeated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advert.hashCode()
        result = 31 * result + (dealDialog?.hashCode() ?: 0)
        result = 31 * result + (dealDialogRepeated?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatInfo(advert=$advert, dealDialog=$dealDialog, dealDialogRepeated=$dealDialogRepeated)"
    }

}
