package com.syverix.models.domain

/**
 * What the app does when the user reaches a contact or posting action, as the server's
 * permissions say.
 */
enum class PermissionType(val wireValue: String) {
    SHOW_DATA("show_data"),
    SHOW_AUTH_DIALOGUE("show_auth_dialogue"),
    SHOW_VERIFICATION_DIALOGUE("show_verification_dialogue");

    companion object {
        /** An unknown or missing value shows the data. */
        @JvmStatic
        fun findType(type: String?): PermissionType = entries.find { it.wireValue == type } ?: SHOW_DATA
    }
}
