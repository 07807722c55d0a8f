/*
 * Bundles advert and author IDs, title, category and author name; only image is nullable.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ChatAdvertData(
    val authorId: Int,
    val advertId: Int,
    val advertTitle: String,
    val category: Int,
    val authorName: String,
    val image: String?,
)
