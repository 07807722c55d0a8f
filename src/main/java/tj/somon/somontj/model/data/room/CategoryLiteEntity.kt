/*
 * A reduced category record that keeps only the name, image, count, order, parent links and the
 * price, job and service flags.
 */
package tj.somon.somontj.model.data.room

data class CategoryLiteEntity(
    val id: Int,
    val name: String,
    val slug: String,
    val path: String?,
    val image: String?,
    val advertsCount: Int,
    val priceRequired: Boolean,
    val jobRubric: Boolean,
    val serviceRubric: Boolean,
    val serverOrder: Int,
    val parent: Int?,
    val rootParentId: Int
)
