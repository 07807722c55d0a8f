/*
 * Lists the available view types and names the default one.
 */
package tj.somon.somontj.model.data.server.response

data class ViewTypeResponse(
    val default: String,
    val available: List<String>,
)
