package com.syverix.domain.newbuilding.card

/** The server's type string of a block; an unknown or missing one gives NONE. */
enum class NewBuildingBlockType(val type: String) {
    ADVERTISING_TEXT("advertising_text"),
    OFFERS("offers"),
    PROJECTS_GALLERY("projects_gallery"),
    IMAGE_GALLERY("image_gallery"),
    FEATURES("features"),
    CONSTRUCTION_PROGRESS("construction_progress"),
    LOCATION_FEATURES("location_features"),
    YOUTUBE("youtube"),
    NONE("");

    companion object {
        @JvmStatic
        fun getType(type: String?): NewBuildingBlockType = entries.find { it.type == type } ?: NONE
    }
}
