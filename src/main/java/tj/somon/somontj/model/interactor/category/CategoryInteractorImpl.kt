/*
 * Builds the category lists the screens use from a local category store and keeps that store in
 * step with the server. Reads map stored entities to presentation `Category` objects. A refresh
 * optionally clears the store, then fetches either the lite or the full tree depending on what is
 * cached, and flattens the nested responses into rows. Each row gets its parent, rootParentId and
 * serverOrder before storing. `getCategories` then stores ad counts for the selected cities or
 * districts and re-reads the roots, so it must run those steps in that order; `serverTimeProvider`
 * is updated from each tree response's headers.
 */
package tj.somon.somontj.model.interactor.category

import com.syverix.bazaraki.R
import com.syverix.core.Categories
import com.syverix.core.network.providers.ServerTimeProvider
import com.aldenex.ResourcesProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.toCompletable
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.data.room.CategoryEntity
import tj.somon.somontj.model.data.room.CategoryLiteEntity
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.interactor.toCategory
import tj.somon.somontj.model.interactor.toRoomCategory
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.Cities
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.utils.RxUtils
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * Injected interactor; every refresh writes into `categoryRepository`, and the read methods only
 * see what an earlier refresh stored there.
 */
class CategoryInteractorImpl @Inject constructor(
    private val remoteCategoryRepository: RemoteCategoryRepository,
    private val categoryRepository: CategoryRepository,
    private val resourceManager: ResourcesProvider,
    private val prefManager: PrefManager,
    private val serverTimeProvider: ServerTimeProvider,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers), CategoryInteractor {

    override fun getSubCategoryCount(parentId: Int): Single<Int> =
        categoryRepository.getCountSubCategoriesByParent(parentId)

    /**
     * Unpacks the stored list element by element so each entity can be mapped, then collects them
     * again in the same order.
     */
    override fun getCategoriesByParentId(parentId: Int): Single<List<Category>> =
        categoryRepository.getCategoryListByParent(parentId)
            .toObservable()
            .flatMapIterable { it }
            .map(CategoryEntity::toCategory)
            .toList()

    override fun getCategoryByParentId(parentId: Int, parentName: String, allCategories: Boolean): Observable<Category> {
        val observable = categoryRepository.getCategoryListByParent(parentId)
            .toObservable()
            .flatMapIterable { it }
            .map(CategoryEntity::toCategory)

        // With `allCategories`, a synthetic "all in" entry goes first, because `concatWith` emits
        // it before the real children. Its id is the negated parent id, so parent 12 gives id -12,
        // and its ad count is the sum stored under that parent.
        return if (allCategories) {
            val text = resourceManager.getString(R.string.all_in_ad_category, parentName)
            categoryRepository.getSumAdsByParent(parentId)
                .toObservable()
                .flatMap { adCount ->
                    Observable.just(
                        Category(
                            -parentId, text, advertsCount = adCount, parent = parentId,
                            rootParentId = parentId, imageRes = R.drawable.ic_all_categories
                        )
                    )
                }.concatWith(observable)
        } else {
            observable
        }
    }

    override fun getCategory(categoryId: Int): Maybe<Category> =
        categoryRepository.getCategory(categoryId)
            .map(CategoryEntity::toCategory)

    /**
     * Suspend twin of `getCategoryById`; a missing row stays null instead of being mapped.
     */
    override suspend fun categoryById(categoryId: Int): Category? =
        categoryRepository.getCategoryByIdSuspend(categoryId)?.toCategory()

    override fun getCategoryById(categoryId: Int): Category? =
        categoryRepository.getCategoryById(categoryId)?.toCategory()

    override fun getAttributes(categoryId: Int): Single<List<AdAttributeDescription>> =
        categoryRepository.getAttributesByCategoryId(categoryId)

    override suspend fun getAttributesSuspend(categoryId: Int): List<AdAttributeDescription> =
        categoryRepository.getAttributesByCategoryIdSuspend(categoryId)

    override fun getCategories(
        clearCache: Boolean,
        requestFullTree: Boolean,
        allCategories: Boolean
    ): Observable<Category> {

        // Clearing comes first in the chain below. If the root list then reads back empty,
        // `loadTree` falls through to the full tree.
        val clearRepository = if (clearCache) {
            categoryRepository.deleteAll()
        } else {
            Completable.complete()
        }

        // When any districts are selected, their ids, joined by commas, go into `cityId` and
        // `districtId` stays null. Otherwise the selected city ids go into `districtId`; for
        // example districts [5, 7] give `cityId` "5,7" and `districtId` null.
        val cities = prefManager.getSelectedCities()
        val districtIds = Cities.getSelectedDistrictIds(cities)
        val cityId = if (districtIds.isEmpty()) null else districtIds.joinToString(",")
        val districtId = if (cityId == null) {
            Cities.getSelectedCityIds(cities).joinToString(",")
        } else {
            null
        }

        // Order matters: optional clear, read cached roots, load a tree, fetch counts, store them,
        // then read the roots again so the emitted categories carry the new counts.
        val observable = clearRepository
            .andThen(categoryRepository.getRootCategory())
            .flatMapCompletable { categories -> loadTree(categories, requestFullTree) }
            .andThen(remoteCategoryRepository.categoriesCount(districtId, cityId))
            .flatMapCompletable { categoryCounts ->
                { categoryRepository.updateCountInCategory(categoryCounts) }.toCompletable()
            }
            .andThen(categoryRepository.getRootCategory())
            .toObservable()
            .flatMapIterable { it }
            .map(CategoryEntity::toCategory)
            .run {
                // Appends a synthetic entry for all categories, with id -1 and the ad sum stored
                // under parent -1.
                if (allCategories) {
                    val text = resourceManager.getString(R.string.all_ad_categories)
                    val sum = categoryRepository.getSumAdsByParent(-1).toObservable()
                    concatWith(
                        sum.flatMap { adsFull ->
                            Observable.just(
                                Category(
                                    -1,
                                    text,
                                    advertsCount = adsFull,
                                    rootParentId = -1,
                                    imageRes = R.drawable.ic_all_categories
                                )
                            )
                        }
                    )
                } else {
                    this
                }
            }

        // `sorted` buffers every emission until completion and orders by `serverOrder`. The
        // position of the appended "all" entry therefore depends on its `serverOrder`, not on
        // `concatWith`.
        return observable.sorted { left, right -> left.serverOrder.compareTo(right.serverOrder) }
    }

    /**
     * Writes the zip position into the response's `serverOrder` by mutating it in place, and
     * returns the same object.
     */
    private val biFunction = BiFunction<CategoryLiteResponse, Int, CategoryLiteResponse> { category, position ->
        category.apply { serverOrder = position }
    }

    private fun loadTree(categories: List<CategoryEntity>, requestFullTree: Boolean): Completable {

        // The lite tree is used only when roots are already cached and a full tree was not asked
        // for; otherwise the full tree is loaded.
        return if (categories.isNotEmpty() && !requestFullTree) {
            remoteCategoryRepository.liteTree
                .toObservable()
                .retryWhen { RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS) }
                .firstOrError()
                .flatMapCompletable { liteTreeResponse ->
                    serverTimeProvider.setFromDateHeader(liteTreeResponse.headers())

                    if (liteTreeResponse.code() == 200) {
                        serverTimeProvider.setLiteTreeServerTime(liteTreeResponse.headers())
                    }

                    // 304 means the cached tree is current, so nothing is parsed or written.
                    if (HttpURLConnection.HTTP_NOT_MODIFIED == liteTreeResponse.code()) {
                        return@flatMapCompletable Completable.complete()
                    }

                    // A null body completes without touching the store; otherwise the flattened
                    // tree is written and the resulting list is dropped.
                    liteTreeResponse.body()?.run { parseLiteTree(this).ignoreElement() }
                        ?: return@flatMapCompletable Completable.complete()
                }

        } else {
            Timber.v("Start loading full tree")
            loadFullTree()
        }
    }

    override fun getFullTree(): Completable = loadFullTree()

    /**
     * Same header handling as the lite path. A non-304 response with a null body makes `!!` throw
     * a NullPointerException, which fails this Completable.
     */
    override fun loadFullTree(): Completable {
        return remoteCategoryRepository.fullTree
            .toObservable()
            .retryWhen {
                RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS)
            }
            .flatMapCompletable { treeResponse: Response<List<CategoryResponse>> ->
                if (treeResponse.code() == 200) {
                    serverTimeProvider.setTreeV2ServerTime(treeResponse.headers())
                }
                serverTimeProvider.setFromDateHeader(treeResponse.headers())
                if (HttpURLConnection.HTTP_NOT_MODIFIED == treeResponse.code()) {
                    Timber.v("Get 304. Skip network loading")
                    return@flatMapCompletable Completable.complete()
                }
                parseTree(treeResponse.body()!!).ignoreElement()
            }
    }

    /**
     * Flattens the full tree depth-first into one list, writes it in a single `updateData` call,
     * and returns the stored roots.
     */
    private fun parseTree(tree: List<CategoryResponse>): Single<List<CategoryEntity>> {
        return Observable.just(tree)
            .flatMapIterable { categoryList -> categoryList }
            .flatMap { categoryResponse ->
                if (categoryResponse.parent == null) {
                    // A top-level entry is its own root, so its descendants inherit its id as
                    // `rootParentId`.
                    categoryResponse.rootParentId = categoryResponse.id
                }
                Timber.v("Start loading children")
                children(categoryResponse)
            }
            .map { it.toRoomCategory(it.parent) }
            .toList()
            .flatMap {
                categoryRepository.updateData(*it.toTypedArray())
                categoryRepository.getRootCategory()
            }
    }

    private fun parseLiteTree(tree: List<CategoryLiteResponse>): Single<List<CategoryEntity>> {
        // Zipping with `range(0, 100)` numbers top-level entries 0, 1, 2 and so on as
        // `serverOrder`. Zip ends with the shorter source, so any entries past the hundredth are
        // not emitted.
        return Observable.just(tree)
            .flatMapIterable { it }
            .zipWith(Observable.range(0, 100), biFunction)
            .flatMap { categoryResponse ->
                if (categoryResponse.parent == null) {
                    categoryResponse.rootParentId = categoryResponse.id
                }
                childrenLite(categoryResponse)
            }
            .map { it.toRoomCategory(it.parent) }
            .toList()
            .flatMap {
                categoryRepository.updateDataLite(*it.toTypedArray())
                categoryRepository.getRootCategory()
            }
    }

    /**
     * Recursively emits a category followed by all its descendants. Each child is numbered by its
     * index among its siblings and is given the parent's id and rootParentId.
     */
    private fun children(parentCategory: CategoryResponse): Observable<CategoryResponse> {
        if (parentCategory.children.isNullOrEmpty()) {
            return Observable.just(parentCategory)
        }
        // The setters run in `doOnNext`, before the recursive call. So a child already holds
        // `rootParentId` when its own children copy it: root 10 with children [20, 30] gives 20
        // parent 10, root 10, order 0.
        val categories = Observable.fromIterable(parentCategory.children)
            .zipWith(Observable.range(0, parentCategory.children!!.size), biFunction2)
            .doOnNext { category ->
                category.parent = parentCategory.id
                category.rootParentId = parentCategory.rootParentId
            }
            .flatMap { categoryResponse -> children(categoryResponse) }

        // With these synchronous sources, `merge` emits the parent before its subtree.
        return Observable.merge(Observable.just(parentCategory), categories)
    }

    /**
     * Same numbering as `biFunction`, for the full-tree response type.
     */
    private val biFunction2 = BiFunction<CategoryResponse, Int, CategoryResponse> { category, position ->
        category.apply { serverOrder = position }
    }

    private fun childrenLite(
        parentCategory: CategoryLiteResponse
    ): Observable<CategoryLiteResponse> {
        // Lite children are a non-null list, so only emptiness ends the recursion.
        if (parentCategory.children.isEmpty()) {
            return Observable.just(parentCategory)
        }
        val categories = parentCategory.children
            .let { Observable.fromIterable(it).zipWith(Observable.range(0, it.size), biFunction) }
            .doOnNext { category ->
                category.parent = parentCategory.id
                category.rootParentId = parentCategory.rootParentId
            }
            .flatMap { categoryResponse -> childrenLite(categoryResponse) }

        return Observable.merge(Observable.just(parentCategory), categories)
    }

    override fun getMapAttributesByCategoryId(categoryId: Int): Single<Map<String, AdAttributeDescription>> =
        categoryRepository.getMapAttributesByCategoryId(categoryId)

    /**
     * Refreshes the full tree first, so the suggestions match stored categories. A refresh error
     * is passed on unchanged and skips the remote call, and the type request is retried via
     * `RxUtils.retryCount`.
     */
    override fun getCategoriesByType(typeId: Int): Single<List<Suggested>> {
        return getFullTree()
            .onErrorResumeNext { Completable.error(it) }
            .andThen(remoteCategoryRepository.getCategoriesByType(typeId))
            .toObservable()
            .retryWhen { RxUtils.retryCount(it, 1, 200, TimeUnit.MILLISECONDS) }
            .firstOrError()
    }

    /**
     * On 304 the cached roots are returned; any other response is parsed and stored with
     * `parseLiteTree`. No server time is recorded on this path.
     */
    override fun getCategoriesLite(): Single<List<Category>> =
        remoteCategoryRepository.liteTree
            .flatMap { liteTreeResponse ->
                if (HttpURLConnection.HTTP_NOT_MODIFIED == liteTreeResponse.code()) {
                    categoryRepository.getRootCategory()
                        .toObservable()
                        .flatMapIterable { it }
                        .map(CategoryEntity::toCategory)
                        .toList()
                } else {
                    parseLiteTree(liteTreeResponse.body()!!)
                        .map { it.map(CategoryEntity::toCategory) }
                }
            }

    override fun getParents(categoryId: Int): Single<List<Category>> =
        categoryRepository.getParents(categoryId)
            .applySchedulers()

    override fun getParentsForAnalytics(categoryId: Int?): Single<List<Category>> {
        // Null yields an empty list, and -999 yields a single synthetic new-buildings entry
        // without a lookup. Any other id reads its parents from the store.
        return when (categoryId) {
            null -> Single.just(listOf())
            -999 -> Single.just(
                listOf(
                    Category(
                        -999,
                        "NEW_BUILDINGS",
                        Categories.NEW_BUILDINGS.value,
                        rootParentId = -999,
                    )
                )
            )
            else -> getParents(categoryId)
        }
    }

    override fun getNewBuildingEntryPointClickedAnalyticsEvent(currentCategory: Category): Single<Event> {
        return getParents(currentCategory.id)
            .map { categories ->
                val isRentCategory = (categories + currentCategory).any { category ->
                    category.slug == Categories.REAL_ESTATE_FOR_RENT.value
                }
                if (isRentCategory) {
                    Event.NewBuildingCategoryClickInsideRent(
                        page = Analytics.Page.LISTING,
                        adCategory = currentCategory.id
                    )
                } else {
                    Event.NewBuildingCategoryClickInsideSale(
                        page = Analytics.Page.LISTING,
                        adCategory = currentCategory.id
                    )
                }
            }
    }
}
