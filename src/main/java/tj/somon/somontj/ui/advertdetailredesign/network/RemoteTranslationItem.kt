/*
 * Key and value pair of a translation; both may be null.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteTranslationItem(
    val key: String? = null,
    val value: String? = null,
)
