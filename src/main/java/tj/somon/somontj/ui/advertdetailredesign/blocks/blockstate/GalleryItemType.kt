package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class GalleryItemType {
    IMAGE,
    VIDEO,
    FLOOR_PLAN;

    companion object {
        /** Matching ignores case; "floorplan" and "floor_plan" give FLOOR_PLAN, anything else IMAGE. */
        fun getTypeFromString(type: String): GalleryItemType = when (type.lowercase()) {
            "video" -> VIDEO
            "floorplan", "floor_plan" -> FLOOR_PLAN
            else -> IMAGE
        }
    }
}
