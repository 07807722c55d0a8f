/*
 * Serializable category record holding an id, an optional name, an image URL or drawable resource,
 * and a sort order.
 */
package tj.somon.somontj.presentation.categoies

import java.io.Serializable

data class LiteCategory(
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    val imageRes: Int? = null,
    val serverOrder: Int = 0,
) : Serializable
