/*
 * Validates a next-page cursor, passing through only query strings that start with "?".
 */
package tj.somon.somontj.ui.recommendation.util

import timber.log.Timber

internal fun nextPageQueryOrNull(value: String?): String? {
    val cursor = value?.takeIf { it.isNotBlank() } ?: return null
    // A bare "?" is rejected here, while null or blank input returned earlier without logging.
    if (cursor.startsWith("?") && cursor.drop(1).isNotBlank()) {
        return cursor
    }
    Timber.e("Unsupported next_page format: $cursor")
    return null
}
