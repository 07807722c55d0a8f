package com.syverix.coreui.items.vacancy

/**
 * How a vacancy's author is verified, which picks the badge color.
 */
enum class VerificationType {
    NONE,
    VERIFIED,
    EMONGOLIA_VERIFIED,
}
