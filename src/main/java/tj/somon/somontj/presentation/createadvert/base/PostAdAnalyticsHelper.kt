/*
 * Builds the category parameters for post-ad analytics events from the chosen category path.
 */
package tj.somon.somontj.presentation.createadvert.base

import javax.inject.Inject

import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Event

class PostAdAnalyticsHelper @Inject constructor() {

    fun buildParametres(
        parents: List<Category>,
        leafSlug: String,
        adTypeSlug: String,
        step: PostAdStepKey,
    ): Event.PostAdEventParametres {
        // The first two parents become the main and sub slugs, and a missing or blank slug becomes
        // null.
        val mainSlug = parents.getOrNull(0)?.slug?.takeIf { it.isNotBlank() }
        val subSlug = parents.getOrNull(1)?.slug?.takeIf { it.isNotBlank() }
        // A blank leaf slug falls back to the ad type slug; if that is blank too, null is sent.
        val selectedSlug = leafSlug.takeIf { it.isNotBlank() } ?: adTypeSlug
        return Event.PostAdEventParametres(
            mainSlug,
            subSlug,
            selectedSlug.ifBlank { null },
            step.key,
        )
    }
}
