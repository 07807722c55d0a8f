/*
 * Loads the categories offered when posting an advert and passes them to the view as groupie
 * items, each of which calls onCategorySelected when clicked. onAttach clears the base presenter's
 * type when isFromAllCategories is set, then calls requestCategories. That method reuses the
 * cached list if there is one; otherwise it fetches by rubric type if setRubricTypeId stored a
 * value other than -1, or else fetches the lite list. A successful result is cached in categories,
 * and an error shows the retry block, which calls requestCategories again.
 */
package tj.somon.somontj.presentation.createadvert.category

import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.PostAdAnalyticsHelper
import tj.somon.somontj.presentation.createadvert.category.base.BaseAdCategoryPresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.CategoryItem
import tj.somon.somontj.ui.categories.CategoryNoCountsItem

@InjectViewState
class AdCategoryPresenter @Inject constructor(
    resources: ResourcesProvider,
    adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    permissionsRepository: PermissionsRepository,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
    postAdAnalyticsHelper: PostAdAnalyticsHelper
) : BaseAdCategoryPresenter<AdCategoryContract.View>(resources, adInteractor,
    categoryInteractor, permissionsRepository, profileInteractor, schedulers,
    eventTracker, postAdAnalyticsHelper),
    AdCategoryContract.Presenter {

    /**
     * -1 means no rubric type is set; any other value makes requestCategories take the by-type
     * fetch.
     */
    private var rubricTypeId: Int = -1
    /**
     * Holds the built items; once it is non-empty, every later request reuses it and never fetches
     * again, even if rubricTypeId changes.
     */
    private var categories: List<Group> = listOf()

    override fun onAttach() {
        if (isFromAllCategories) {
            type = null
        }

        requestCategories()
    }

    fun isHasRubricTypeId(): Boolean = rubricTypeId != -1

    fun requestCategories() {
        viewState?.showLoadingProgress(true)

        if (categories.isNotEmpty()) { //prevent getting categories from server
            viewState?.setupCategoryListView(categories)
            viewState?.showLoadingProgress(false)
            return
        }

        when {
            isHasRubricTypeId() -> requestCategoriesByType()
            else -> requestCommonCategories()
        }
    }

    /**
     * Loads each category returned for rubricTypeId by its id and wraps them as no-count items.
     * flatMap does not keep order, so the sort fixes it: serverOrder values arriving as 3, 1, 2
     * are shown as 1, 2, 3.
     */
    fun requestCategoriesByType() {
        categoryInteractor
            .getCategoriesByType(rubricTypeId)
            .subscribeOn(schedulers.io())
            .toObservable()
            .flatMapIterable { it }
            .flatMap { (id) -> categoryInteractor.getCategory(id).toObservable() }
            .sorted { o1, o2 -> o1.serverOrder.compareTo(o2.serverOrder) }
            .map(this::buildCategoryNoCountsItem)
            .toList()
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribeBy(
                onError = { viewState?.showRetryBlock() },
                onSuccess = {
                    viewState?.apply {
                        // Caches only while a view is attached, because viewState?.apply skips
                        // this block on null; the cache then stays empty and the next request
                        // fetches again.
                        categories = it
                        setupCategoryListView(it)
                    }
                }
            )
            .let { addToDisposable(it) }
    }

    /**
     * Keeps the server's order with no sort, and unlike the by-type path sets no subscribeOn,
     * builds items with counts and does not load each category by id.
     */
    fun requestCommonCategories() {
        categoryInteractor
            .getCategoriesLite()
            .toObservable()
            .flatMapIterable { it }
            .map(this::buildCategoryItem)
            .toList()
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribeBy(
                onError = { viewState?.showRetryBlock() },
                onSuccess = {
                    viewState?.apply {
                        categories = it
                        setupCategoryListView(it)
                    }
                }
            )
            .let { addToDisposable(it) }
    }

    fun buildCategoryItem(category: Category): CategoryItem {
        return CategoryItem(category) {
            onCategorySelected(category)
        }
    }

    fun buildCategoryNoCountsItem(category: Category): CategoryNoCountsItem = CategoryNoCountsItem(category) {
        onCategorySelected(category)
    }

    /**
     * Goes through requestCategories, so a list that is already cached is shown again rather than
     * fetched again.
     */
    override fun onRetryClick() = requestCategories()

    /**
     * Takes effect only while categories is still empty, since the fetch path is chosen only then.
     */
    override fun setRubricTypeId(rubricTypeId: Int) {
        this.rubricTypeId = rubricTypeId
    }
}
