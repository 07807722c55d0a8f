package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption

internal class `PostAdBduiState$Effect$ShowContactOptionSubOptionModal`(
    val contactOption: ItemContactOption,
    val subOptions: List<Option>,
) : PostAdBduiState() {
    /**
     * Both fields must match. subOptions is compared as a List, so the same options in another
     * order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowContactOptionSubOptionModal`) return false
        if (contactOption != other.contactOption) return false
        if (subOptions != other.subOptions) return false
        return true
    }

    /**
     * This uses the usual 31-based combine. For example, if contactOption hashes to 1 and
     * subOptions to 2, the result is 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = contactOption.hashCode()
        result = 31 * result + subOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowContactOptionSubOptionModal(contactOption=$contactOption, subOptions=$subOptions)"
}
