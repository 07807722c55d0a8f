package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.DialogInfo

internal class `PostAdBduiState$Effect$ShowSingleChoiceModal`(
    val key: String,
    val value: String?,
    val dialogInfo: DialogInfo,
) : PostAdBduiState() {
    /**
     * A null value is equal only to another null value; key and dialogInfo must match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PostAdBduiState$Effect$ShowSingleChoiceModal`) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (dialogInfo != other.dialogInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value adds 0, so null and a value hashing to 0 collide here, but equals still
        // separates them.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + dialogInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowSingleChoiceModal(key=$key, value=$value, dialogInfo=$dialogInfo)"
}
