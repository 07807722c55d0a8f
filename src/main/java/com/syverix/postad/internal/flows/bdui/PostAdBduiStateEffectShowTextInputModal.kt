package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.DialogInfo

internal class `PostAdBduiState$Effect$ShowTextInputModal`(
    val key: String,
    val value: String?,
    val dialogInfo: DialogInfo,
    val placeholder: String?,
    val button: String,
) : PostAdBduiState() {
    /**
     * All five fields take part, including placeholder and button text. A change in any one makes
     * the effects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowTextInputModal`) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (dialogInfo != other.dialogInfo) return false
        if (placeholder != other.placeholder) return false
        if (button != other.button) return false
        return true
    }

    /**
     * Folded in declaration order with factor 31. The nullable value and placeholder each add 0
     * when null.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + dialogInfo.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowTextInputModal(key=$key, value=$value, dialogInfo=$dialogInfo, placeholder=$placeholder, button=$button)"
}
