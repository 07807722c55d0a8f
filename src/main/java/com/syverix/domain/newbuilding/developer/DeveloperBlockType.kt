package com.syverix.domain.newbuilding.developer

/** The server's type string of a block; an unknown or missing one gives NONE. */
enum class DeveloperBlockType(val type: String) {
    PREVIEW("preview"),
    DESCRIPTION("description"),
    INFO("info"),
    CONTACTS("contacts"),
    GENERAL_CONTACTS("general_contacts"),
    NONE("");

    companion object {
        @JvmStatic
        fun getType(type: String?): DeveloperBlockType = entries.find { it.type == type } ?: NONE
    }
}
