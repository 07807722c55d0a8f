/*
 * Turns a HomeScreenCallback into an (EmongoliaInfo) -> Unit whose each call goes straight to
 * onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaInfoClickHandlerTwo(
    private val callback: HomeScreenCallback,
) : (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) {
        callback.onEmongoliaClick(info)
    }
}
