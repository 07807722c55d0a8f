/*
 * Thirteen analytics types; reordering entries changes their ordinals.
 */
package tj.somon.somontj.statistic

enum class AnalyticsType {
    ALL,
    FIREBASE,
    YANDEX,
    ANALYTICS,
    ANALYTICS2,
    ANALYTICS3,
    ANALYTICS4,
    DEFAULT,
    MINDBOX,
    INNER,
    FLYER,
    CLICK_HOUSE,
    POST_HOG
}
