/*
 * Turns a HomeScreenCallback into a function value; invoking it passes the EmongoliaInfo,
 * unchanged, to onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

internal class EmongoliaClickAction(
    private val callback: HomeScreenCallback,
) : (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
