package com.syverix.postad.contract

/**
 * Kind of step error reported to analytics; [value] is the event's error_type.
 */
enum class PostAdErrorType(val value: String) {
    VALIDATION("validation"),
    NETWORK("network"),
}
