package com.syverix.bdui.items.domain

/**
 * Kind of the next post-ad step, from the server's step type name in lower case; anything else is UNKNOWN.
 */
enum class StepType {
    BDUI,
    IMAGE_BATCH,
    FLOOR_PLAN,
    VIDEO,
    LOCATION,
    VIN,
    IMEI,
    DOCUMENT_VERIFICATION,
    FINAL_STEP,
    UNKNOWN;

    companion object {
        fun getType(value: String?): StepType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
