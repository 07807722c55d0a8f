/*
 * Immutable value holding an advert's id, title and category, two people's ids and names, and an
 * optional image.
 */
package tj.somon.somontj.ui.detail

data class ChatInfo(
    val advertId: Int,
    val advertTitle: String,
    val category: Int,
    val userId: Int,
    val userName: String,
    val authorId: Int,
    val authorName: String,
    val image: String?
)
