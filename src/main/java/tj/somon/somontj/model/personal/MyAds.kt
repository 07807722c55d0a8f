/*
 * Wraps one page of AdItem results; hasNext is true whenever the next link is non-empty.
 */
package tj.somon.somontj.model.personal

import tj.somon.somontj.model.AdItem

data class MyAds(
        val count: Int,
        private val next: String,
        private val previous: String,
        val results: List<AdItem>
) {
    val hasNext get() = next.isNotEmpty()
}
