/*
 * Exposes HomeScreenCallback.onEmongoliaClick as an (EmongoliaInfo) -> Unit, so each click's
 * EmongoliaInfo reaches the callback directly.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

internal class EmongoliaClickAction2(
    private val callback: HomeScreenCallback,
) : (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
