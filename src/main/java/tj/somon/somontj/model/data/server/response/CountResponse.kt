/*
 * Pairs an id and a name with an integer count, and sets no Gson annotations.
 */
package tj.somon.somontj.model.data.server.response

data class CountResponse(
    val id: Int,
    val name: String,
    val count: Int
)
