package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.DialogInfo

internal class `PostAdBduiState$Effect$ShowCurrencyChooser`(
    val key: String,
    val currencyId: Int?,
    val dialogInfo: DialogInfo,
) : PostAdBduiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowCurrencyChooser`) return false
        if (key != other.key) return false
        if (currencyId != other.currencyId) return false
        if (dialogInfo != other.dialogInfo) return false
        return true
    }

    /**
     * Fields are folded in declaration order: key, then currencyId, then dialogInfo, each step
     * multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        // Calling hashCode() on a null Int? returns 0 in Kotlin, so a null currencyId needs no
        // elvis here.
        result = 31 * result + (currencyId.hashCode())
        result = 31 * result + dialogInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowCurrencyChooser(key=$key, currencyId=$currencyId, dialogInfo=$dialogInfo)"
}
