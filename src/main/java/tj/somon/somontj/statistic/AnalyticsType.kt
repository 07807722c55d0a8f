package tj.somon.somontj.statistic

/**
 * Reordering changes ordinal() values, so add new entries after YANDEX.
 */
enum class AnalyticsType {
    ALL,
    FIREBASE,
    YANDEX
}
