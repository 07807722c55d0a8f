/*
 * Gson model of one contact channel, holding nullable type and title strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteContactChannel(
    val type: String? = null,
    val title: String? = null,
)
