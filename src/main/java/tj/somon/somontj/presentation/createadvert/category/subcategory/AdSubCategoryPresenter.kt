/*
 * Loads the child categories of one category and turns them into clickable list items for the
 * view. The fragment sets `categoryId` before `onAttach` runs. `onAttach` fetches the children,
 * wraps each child in an item whose click goes to the base presenter's `onCategorySelected`, and
 * sends the whole list to the view on the UI scheduler.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.PostAdAnalyticsHelper
import tj.somon.somontj.presentation.createadvert.category.base.BaseAdCategoryPresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.CategoryNoCountsItem

class AdSubCategoryPresenter @Inject constructor(
    resources: ResourcesProvider,
    adInteractor: AdvertInteractor,
    categoryInteractor: CategoryInteractor,
    permissionsRepository: PermissionsRepository,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
    postAdAnalyticsHelper: PostAdAnalyticsHelper
) : BaseAdCategoryPresenter<AdSubCategoryContract.View>(
    resources,
    adInteractor,
    categoryInteractor,
    permissionsRepository,
    profileInteractor,
    schedulers,
    eventTracker,
    postAdAnalyticsHelper,
),
    AdSubCategoryContract.Presenter {

    /**
     * Parent category whose children are listed. It stays 0 until the fragment assigns it from its
     * arguments.
     */
    var categoryId = 0

    override fun onAttach() {
        // Coming from the all-categories list clears any preselected advert type before loading.
        if (isFromAllCategories)
            type = null
        // The single list of children is split into single categories, each is mapped to one item,
        // and they are collected back into one list. For example, 3 children give one
        // `setupCategoryListView` call with 3 items, and no children give a call with an empty
        // list. A failure is only logged, and the view is not updated.
        addToDisposable(
            categoryInteractor.getCategoriesByParentId(categoryId)
                .toObservable()
                .flatMapIterable { it }
                .map { buildCategoryNoCountsItem(it) }
                .toList()
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = {
                        viewState?.setupCategoryListView(it)
                    }
                )
        )
    }

    private fun buildCategoryNoCountsItem(category: Category): Group {
        // The click lambda captures this category, so selecting an item passes that exact category
        // to `onCategorySelected`.
        return CategoryNoCountsItem(category) { onCategorySelected(category) }
    }

}
