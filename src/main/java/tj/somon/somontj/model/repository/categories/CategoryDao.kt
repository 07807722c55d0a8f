/*
 * Room data-access interface for the category table. It can replace the whole set of rows, look
 * rows up by id or parent, count children and sum their filteredCount values, and refresh single
 * rows. The @Transaction default methods chain the annotated queries, so each multi-step change
 * commits or rolls back as one unit. updateLite uses the outdated column as a mark: it flags every
 * row, clears the flag on the rows it rewrites, then deletes whatever is still flagged.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Single
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CountResponse

@Dao
interface CategoryDao {

    /**
     * A row whose key already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg categories: CategoryEntity)

    @Query("DELETE FROM category")
    fun deleteAll()

    /**
     * Deletes and then inserts inside one transaction, so the table is swapped wholesale. Rows
     * missing from categories are gone afterwards, and a failing insert rolls back the delete as
     * well.
     */
    @Transaction
    fun updateData(vararg categories: CategoryEntity) {
        deleteAll()
        insertAll(*categories)
    }

    @Query("SELECT * FROM category WHERE id = :categoryId")
    suspend fun categoryById(categoryId: Int): CategoryEntity?

    @Deprecated("")
    @Query("SELECT * FROM category WHERE id = :categoryId")
    fun getCategoryById(
        categoryId: Int,
    ): CategoryEntity?

    @Query("SELECT * FROM category")
    fun getAll(): Single<List<CategoryEntity>>

    /**
     * Rows with a NULL parent form the top level; getCategoryListByParent goes one level down,
     * sorted by serverOrder.
     */
    @Query("SELECT * FROM category WHERE parent IS NULL")
    fun getRootLevel(): Single<List<CategoryEntity>>

    @Deprecated("")
    @Query("SELECT * FROM category WHERE id = :categoryId")
    fun getCategory(categoryId: Int): Maybe<CategoryEntity>

    @Query("SELECT * FROM category WHERE parent = :parentId ORDER BY serverOrder")
    fun getCategoryListByParent(parentId: Int): Single<List<CategoryEntity>>

    /**
     * SQL SUM over no matching rows gives NULL, not 0.
     */
    @Query("SELECT SUM(filteredCount) FROM category WHERE parent = :parentId")
    fun getSumAdsByParent(parentId: Int): Maybe<Int>

    @Query("SELECT SUM(filteredCount) FROM category WHERE parent is not NULL")
    fun getSumAdsByParent(): Maybe<Int>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT jobRubric FROM category WHERE id = :categoryId")
    fun isJobCategoryById(categoryId: Int): Boolean?

    @Query("SELECT c.serviceRubric FROM category c, category c2 WHERE c.id = :categoryId AND c.parent = c2.id")
    fun isServiceCategoryById(categoryId: Int): Boolean?

    @Transaction
    fun updateCount(counts: List<CountResponse>) {
        // Each count is written with its own UPDATE. Ids not in the table match no row and are
        // skipped without error, and all writes share the surrounding transaction.
        for (count in counts) {
            updateCount(count.id, count.count)
        }
    }

    @Query("UPDATE category SET filteredCount = :count WHERE id = :id")
    fun updateCount(id: Int, count: Int)

    @Query("SELECT COUNT(*) FROM category WHERE parent = :parentId")
    fun getCountSubCategoriesByParent(parentId: Int): Single<Int>

    @Query("SELECT COUNT(*) FROM category WHERE parent IS NOT NULL")
    fun getCountSubCategoriesByParent(): Single<Int>

    @Transaction
    fun updateLite(categories: Array<CategoryLiteEntity>) {
        // Marks every row outdated first; only the rows rewritten below get the flag cleared.
        updateOutdated(true)
        for (item in categories) {
            updateCategory(
                name = item.name,
                slug = item.slug,
                path = item.path,
                image = item.image,
                priceRequired = item.priceRequired,
                jobRubric = item.jobRubric,
                parent = item.parent,
                serverOrder = item.serverOrder,
                outdated = false,
                id = item.id
            )
        }
        // Whatever is still flagged was absent from categories and is deleted. updateCategory only
        // updates existing ids, so entries with new ids are not added. With rows 1, 2, 3 and input
        // 2, 3, 4: row 1 is deleted, rows 2 and 3 are refreshed, and 4 is ignored.
        deleteNotExistsCategories(true)
    }

    @Query("""
         UPDATE category
         SET
         name = :name, 
         slug = :slug, 
         path = :path, 
         image = :image, 
         priceRequired = :priceRequired, 
         jobRubric = :jobRubric, 
         parent = :parent, 
         serverOrder = :serverOrder,
         outdated = :outdated 
         WHERE id = :id""")
    fun updateCategory(
        name: String,
        slug: String,
        path: String?,
        image: String?,
        priceRequired: Boolean,
        jobRubric: Boolean,
        parent: Int?,
        serverOrder: Int,
        outdated: Boolean,
        id: Int
    )

    @Query("UPDATE category SET outdated = :outdated")
    fun updateOutdated(outdated: Boolean)

    @Query("DELETE FROM category WHERE outdated = :outdated")
    fun deleteNotExistsCategories(outdated: Boolean)
}
