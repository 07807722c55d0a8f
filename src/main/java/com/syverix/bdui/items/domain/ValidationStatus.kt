package com.syverix.bdui.items.domain

/**
 * Server verdict on a submitted step: "ok" lets the flow go on, anything else is ERROR.
 */
enum class ValidationStatus {
    OK,
    ERROR;

    companion object {
        fun getStatus(value: String?): ValidationStatus = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ERROR
    }
}
