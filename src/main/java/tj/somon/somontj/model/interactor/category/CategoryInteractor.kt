/*
 * Declares the category operations as RxJava streams (Completable, Single, Maybe, Observable)
 * alongside suspend functions, so callers can pick either style. It covers loading the category
 * tree, looking up single categories, children and parents, reading ad attribute descriptions, and
 * building an analytics event for a category.
 */
package tj.somon.somontj.model.interactor.category

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Event

interface CategoryInteractor {

    fun getFullTree(): Completable

    fun loadFullTree(): Completable

    /**
     * Suspend lookup whose nullable result lets callers handle an unknown id without an error.
     */
    suspend fun categoryById(categoryId: Int): Category?

    fun getCategoriesByParentId(parentId: Int): Single<List<Category>>

    fun getSubCategoryCount(parentId: Int): Single<Int>

    fun getMapAttributesByCategoryId(categoryId: Int): Single<Map<String, AdAttributeDescription>>

    fun getAttributes(categoryId: Int): Single<List<AdAttributeDescription>>

    /**
     * Suspend counterpart of getAttributes; unlike the Single version, its result is nullable.
     */
    suspend fun getAttributesSuspend(categoryId: Int): List<AdAttributeDescription>?

    fun getCategoryByParentId(parentId: Int, parentName: String, allCategories: Boolean): Observable<Category>

    fun getCategoriesLite(): Single<List<Category>>

    fun getCategory(categoryId: Int): Maybe<Category>

    fun getCategories(
            clearCache: Boolean,
            requestFullTree: Boolean,
            allCategories: Boolean
    ): Observable<Category>

    /**
     * Synchronous, non-reactive lookup that returns null rather than an empty stream.
     */
    fun getCategoryById(categoryId: Int): Category?

    fun getCategoriesByType(typeId: Int): Single<List<Suggested>>

    fun getParents(categoryId: Int): Single<List<Category>>

    /**
     * Unlike getParents, this one accepts a null category id.
     */
    fun getParentsForAnalytics(categoryId: Int?): Single<List<Category>>

    fun getNewBuildingEntryPointClickedAnalyticsEvent(currentCategory: Category): Single<Event>
}
