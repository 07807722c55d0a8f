/*
 * A serializable bundle of suggested titles, shops and rubrics. Each list defaults to empty.
 */
package tj.somon.somontj.model.advert

import java.io.Serializable
import tj.somon.somontj.model.Shop
import tj.somon.somontj.model.Suggested

data class SuggestCategory(
    val titles: List<String> = emptyList(),
    val shops: List<Shop> = emptyList(),
    val rubrics: List<Suggested> = emptyList()
) : Serializable
