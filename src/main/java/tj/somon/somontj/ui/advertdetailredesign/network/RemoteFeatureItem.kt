/*
 * Gson model of one label and value pair, both nullable strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteFeatureItem(
    val label: String? = null,
    val value: String? = null,
)
