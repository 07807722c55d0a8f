package tj.somon.somontj.model.advert;

/**
 * Fixed set of advert field keys, including a NONE constant.
 */
public enum FieldKey {
    NONE, TITLE, DESC, PRICE, PHOTO, VIN, FLOOR_PLAN, VIRTUAL_TOUR, DELIVERY, YOUTUBE, FEATURE, CATEGORY, REFERENCE_NUMBER, ITEM_LINK, IMEI, PANORAMA, GEO
}
