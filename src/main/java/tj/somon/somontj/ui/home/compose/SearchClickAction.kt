/*
 * Zero-argument function that forwards each search click to HomeScreenCallback.onSearchClick.
 */
package tj.somon.somontj.ui.home.compose

internal class SearchClickAction(
    private val callback: HomeScreenCallback,
) : () -> Unit {
    override fun invoke() = callback.onSearchClick()
}
