/*
 * Gson model of an image with nullable preview and original strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteImageSource(
    val preview: String? = null,
    val original: String? = null,
)
