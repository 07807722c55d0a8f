/*
 * Wraps a HomeScreenCallback as an (EmongoliaInfo) -> Unit that passes each info it receives to
 * onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaInfoClickHandler(
    private val callback: HomeScreenCallback,
) : (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) {
        callback.onEmongoliaClick(info)
    }
}
