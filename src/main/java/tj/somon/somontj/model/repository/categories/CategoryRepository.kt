/*
 * Serves category data by wrapping DAO calls in RxJava streams, most subscribed on the io
 * scheduler, and by combining a local lite-category store with a remote source through coroutines.
 * Lite categories are read locally first; the remote tree is fetched and stored only when the
 * local store is empty. Attribute and parent lookups walk a category's parent links and produce
 * the chain root-first, then parse each category's features string into attribute descriptions.
 * Several DAO passthroughs add no scheduler, so the caller decides the thread.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toCompletable
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.interactor.attributesFromString
import tj.somon.somontj.model.interactor.toCategory
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.LiteCategory

class CategoryRepository @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val categoryDao: CategoryDao,
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val localCategoryRepository: LocalLiteCategoryRepository
) {

    // Uses the local lite tree; if it is empty, loads the remote tree and stores it locally
    suspend fun allCategories(): List<LiteCategory> = localCategoryRepository.run {
            // A non-empty local result leaves the whole function through the non-local return, so
            // the remote call below runs only when the local store is empty.
            allCategories().map { it.toDomain() }.apply { if(isNotEmpty()) return this }
            // An empty remote result inserts nothing and returns an empty list, so the next call
            // asks the remote source again.
            remoteCategoryRepository.liteTree().also { insertLiteCategory(*it.toTypedArray()) }.map { it.toDomain() }
        }


    fun getCategoryListByParent(parentId: Int): Single<List<CategoryEntity>> =
        categoryDao.getCategoryListByParent(parentId)
            .subscribeOn(schedulers.io())

    /**
     * The value -1 selects the DAO overload without a parent id. Any other value, 0 included, is
     * passed through as a parent id.
     */
    fun getCountSubCategoriesByParent(parentId: Int): Single<Int> =
        if (parentId == -1) {
            categoryDao.getCountSubCategoriesByParent()
        } else {
            categoryDao.getCountSubCategoriesByParent(parentId)
        }
            .subscribeOn(schedulers.io())

    fun getSumAdsByParent(parentId: Int): Single<Int> =
        if (parentId == -1) {
            // When the DAO's Maybe completes empty, the result becomes 0, so the Single always
            // emits a number.
            categoryDao.getSumAdsByParent().toSingle(0)
        } else {
            categoryDao.getSumAdsByParent(parentId).toSingle(0)
        }
            .subscribeOn(schedulers.io())

    /**
     * The lambda runs only on subscription, so nothing is deleted until the Completable is
     * subscribed.
     */
    fun deleteAll(): Completable = { categoryDao.deleteAll() }.toCompletable()
        .subscribeOn(schedulers.io())

    fun getRootCategory(): Single<List<CategoryEntity>> {
        return categoryDao.getRootLevel().subscribeOn(schedulers.io())
    }

    fun getAllCategories(): Single<List<CategoryEntity>> =
        categoryDao.getAll()

    fun updateData(vararg categories: CategoryEntity) =
        categoryDao.updateData(*categories)

    fun updateDataLite(vararg categories: CategoryLiteEntity) =
        categoryDao.updateLite(arrayOf(*categories))

    fun updateCountInCategory(counts: List<CountResponse>) =
        categoryDao.updateCount(counts)

    // Falls back to searching the full category list when the local lookup finds nothing
    suspend fun categoryById(categoryId: Int): LiteCategory? = localCategoryRepository.run {
        // Inside run, an unqualified allCategories() would call the local store's method. The
        // qualifier calls this class's version instead, which may load and store the remote tree.
        categoryById(categoryId)?.toDomain().let { it ?: this@CategoryRepository.allCategories().firstOrNull { category -> category.id == categoryId } }
    }

    fun getCategory(categoryId: Int): Maybe<CategoryEntity> = categoryDao.getCategory(categoryId)
        .subscribeOn(schedulers.io())

    suspend fun getCategoryByIdSuspend(categoryId: Int): CategoryEntity? =
        categoryDao.categoryById(categoryId)

    fun getCategoryById(categoryId: Int) =
        categoryDao.getCategoryById(categoryId)

    fun isJobCategoryById(categoryId: Int) = categoryDao.isJobCategoryById(categoryId)

    fun isServiceCategoryById(categoryId: Int) = categoryDao.isServiceCategoryById(categoryId)

    fun getAttributesByCategoryId(categoryId: Int): Single<List<AdAttributeDescription>> {
        // An unknown id makes getCategory complete empty, so the result is an empty list rather
        // than an error.
        return getCategory(categoryId)
            .flatMapObservable { categoryEntity -> parents(categoryEntity) }
            .map { it.features }
            .flatMap { Observable.fromIterable(it.attributesFromString()) }
            .toList()
    }

    suspend fun getAttributesByCategoryIdSuspend(categoryId: Int): List<AdAttributeDescription> {
        val categoryEntity = getCategoryByIdSuspend(categoryId) ?: return emptyList()
        // Categories with null features are skipped. Attributes keep the chain order, so
        // ancestors' attributes come before the category's own.
        return parentsSuspend(categoryEntity).mapNotNull { it.features?.attributesFromString() }.flatten()
    }

    // Returns the chain of categories from the root down to the given one
    private suspend fun parentsSuspend(category: CategoryEntity): List<CategoryEntity> {
        // Example: C has parent B, and B has parent A, which has none. The recursion gives [A] + B
        // + C = [A, B, C]. If a parent row is missing, the chain starts at the last category that
        // was found.
        val parentId = category.parent ?: return listOf(category)
        val parentCategory = getCategoryByIdSuspend(parentId) ?: return listOf(category)
        return parentsSuspend(parentCategory) + category
    }

    /**
     * associateBy keeps the last entry per name, so a child's attribute replaces an ancestor's
     * attribute with the same name.
     */
    fun getMapAttributesByCategoryId(categoryId: Int): Single<Map<String, AdAttributeDescription>> {
        return getCategory(categoryId)
            .flatMapObservable { parents(it) }
            .map { it.features }
            .flatMap { Observable.fromIterable(it.attributesFromString()) }
            .toList()
            .map { it.associateBy { attributeDescription -> attributeDescription.name } }
    }

    fun getParents(categoryId: Int): Single<List<Category>> {
        return getCategory(categoryId)
            .flatMapObservable { category -> parents(category) }
            .map { it.toCategory() }
            .toList()
    }

    // TODO: разобраться в расширении
    // Emits the ancestors root-first, followed by the category itself
    private fun parents(parentCategory: CategoryEntity): Observable<CategoryEntity> {
        if (parentCategory.parent == null) {
            return Observable.just(parentCategory)
        } else {
            // concat emits the ancestor stream fully before the category itself. This keeps the
            // root-first order. A parent id with no row yields an empty Maybe, which silently cuts
            // the chain at that point.
            return Observable.concat(
                Observable.just(parentCategory.parent)
                    .flatMap { parent ->
                        categoryDao.getCategory(parent)
                            .toObservable()
                            .flatMap { parents(it) }
                    },
                Observable.just(parentCategory)
            )
        }
    }
}
