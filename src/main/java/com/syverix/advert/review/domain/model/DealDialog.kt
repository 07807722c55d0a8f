/*
 * Pairs an AdvertInfo with its DialogContent. Two DealDialog values are equal only when both parts
 * are equal by their own equals.
 */
package com.syverix.advert.review.domain.model

class DealDialog(
    val advert: AdvertInfo,
    val dialog: DialogContent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealDialog) return false

        if (advert != other.advert) return false
        if (dialog != other.dialog) return false

        return true
    }

    /**
     * Both parts are non-null, so the hash is 31 * advert hash + dialog hash.
     */
    override fun hashCode(): Int {
        var result = advert.hashCode()
        result = 31 * result + dialog.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealDialog(advert=$advert, dialog=$dialog)"
    }

}
