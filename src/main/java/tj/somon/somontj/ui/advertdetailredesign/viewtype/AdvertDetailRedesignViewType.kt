package tj.somon.somontj.ui.advertdetailredesign.viewtype

/**
 * The "view_type" of each block in the advert detail response.
 */
enum class AdvertDetailRedesignViewType(val value: String) {
    ADVERT_HEADER("advert_header"),
    ADVERT_JOBS_HEADER("advert_jobs_header"),
    ADVERT_VIN_BADGES("advert_vin_badges"),
    ADVERT_IMEI_BADGES("advert_imei_badges"),
    ADVERT_LOCATION("advert_location"),
    ADVERT_FEATURES("advert_features"),
    ADVERT_EXTERNAL_VIDEO("advert_external_video"),
    ADVERT_DESCRIPTION("advert_description"),
    ADVERT_BTN_CREDIT("advert_btn_credit"),
    ASKWIRE_ANALYSIS("askwire_analysis"),
    ASKWIRE_TOP("askwire_top"),
    ADVERT_CATEGORY("advert_category"),
    ADVERT_SELLER("advert_seller"),
    ADVERT_WRITE_TO_SELLER("advert_write_to_seller"),
    ADVERT_REVIEWS("advert_reviews"),
    ADVERT_REVIEWS_EMPTY("advert_reviews_empty");

    companion object {
        /** null for a view type this app does not know. */
        fun getViewType(value: String): AdvertDetailRedesignViewType? = entries.find { it.value == value }
    }
}
