/*
 * Forwards every EmongoliaInfo it is invoked with to the wrapped callback's onEmongoliaClick, as a
 * function object.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaInfoClickHandlerThree(
    private val callback: HomeScreenCallback,
) : (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) {
        callback.onEmongoliaClick(info)
    }
}
