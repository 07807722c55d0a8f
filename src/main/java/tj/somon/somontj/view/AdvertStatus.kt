package tj.somon.somontj.view

/**
 * Placement shown on an advert card preview: the label drawn over the image.
 */
enum class AdvertStatus {
    REGULAR,
    PREMIUM,
    TOP
}
