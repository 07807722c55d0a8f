/*
 * Lets a host open the verification URL with its headers itself.
 */
package tj.somon.somontj.presentation.pay.docs

interface DocsVerifyListener {
    fun openLink(url: String, params: Map<String, String>)
}
