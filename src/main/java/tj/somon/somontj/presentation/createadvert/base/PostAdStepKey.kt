package tj.somon.somontj.presentation.createadvert.base

/**
 * Step of the legacy post-ad wizard; [key] is the "step" value of the post-ad analytics events.
 */
enum class PostAdStepKey(val key: String) {
    RUBRIC("rubric"),
    CATEGORY("category"),
    PAIR("pair"),
    DESCRIPTION("description"),
    PRICE("price"),
    PHOTO("photo"),
    FLOORPLAN("floorplan"),
    VIDEO("video"),
    IMEI("imei"),
    VIN("vin"),
    FINAL("final"),
}
