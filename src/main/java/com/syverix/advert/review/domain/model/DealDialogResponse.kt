/*
 * Records a DealDialogAction against an Int advert id, with equality, hash and text form over both
 * fields.
 */
package com.syverix.advert.review.domain.model

class DealDialogResponse(
    val advertId: Int,
    val action: DealDialogAction
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealDialogResponse) return false

        if (advertId != other.advertId) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode is its own value, so advertId 5 starts the result at 5, which then
        // becomes 31 * 5 + the action hash.
        var result = advertId.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealDialogResponse(advertId=$advertId, action=$action)"
    }

}
