/*
 * Action bar model with an optional title and a list of menu entries, empty by default.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteActionBar(
    val title: String? = null,
    val menu: List<String> = emptyList(),
)
