/*
 * Presenter for a category picker that loads one level of categories, turns each into a clickable
 * item and walks the user down the tree. Loading starts on first view attach and again on retry. A
 * tap does one of three things: it reports a selection to the view, opens a nested picker for the
 * child level with the same flags, or, when permission checks are on, first queries the posting
 * permission for a leaf. A permission answer asking for verification fetches a verification URL,
 * which is then shown as a dialog or as an error.
 */
package tj.somon.somontj.presentation.categoies.select

import com.syverix.bazaraki.R
import com.syverix.models.domain.PermissionType
import com.aldenex.ResourcesProvider
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.ui.categories.CategoryNoCountsItem
import tj.somon.somontj.utils.Networks

@InjectViewState
class SelectCategoryPresenter(private val categoryInteractor: CategoryInteractor,
                              private val schedulers: SchedulersProvider,
                              private val resources: ResourcesProvider,
                              private val systemMessageNotifier: SystemMessageNotifier,
                              private val permissionsRepository: PermissionsRepository,
                              private val profileInteractor: ProfileInteractor,
                              private val router: FlowRouter,
                              private val categoryId: Int,
                              private val showAllCategory: Boolean,
                              private val showEmptyCategory: Boolean,
                              private val isCheckPermissions: Boolean)
    : BasePresenter<SelectCategoryView>() {

    /**
     * Loading only on the first attach keeps the list from being fetched again when the view is
     * recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCategories()
    }

    fun loadCategories() {
        // An id of -1 means the top level. Any other id first loads that category so its name can
        // be passed, with the parent id, when fetching its children.
        val categories = if (categoryId == -1) {
            categoryInteractor.getCategories(false, true, showAllCategory)
        } else {
            categoryInteractor.getCategory(categoryId)
                .toObservable()
                .flatMap { categoryInteractor.getCategoryByParentId(categoryId, it.name, showAllCategory) }
        }
        // Categories with zero adverts are dropped unless showEmptyCategory is set. The rest
        // become items and are gathered into one list, so the view gets a single result, empty or
        // not. doFinally sits after the switch to the UI scheduler, so the spinner is hidden on
        // that thread after either success or error.
        categories
            .doOnSubscribe { viewState.showLoading(true) }
            .filter { showEmptyCategory || it.advertsCount != 0 }
            .map { buildCategoryItem(it) }
            .toList()
            .observeOn(schedulers.ui())
            .doFinally { viewState.showLoading(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showRetry()
                    ErrorHandling.handleHttpError(it)
                    systemMessageNotifier.send(SystemMessage(
                        resources.getString(R.string.unable_connect_error_try_again),
                        SystemMessageType.ALERT))
                },
                onSuccess = { if (it.isEmpty()) viewState.showEmpty() else viewState.showList(it) }
            )
            .connect()
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Negative ids are not looked up. -1 is reported as is, and any id at or below -2 is reported
     * negated, so -999 becomes 999.
     */
    fun showCategory(categoryId: Int) {
        when (categoryId) {
            -1 -> {
                viewState.onSelectCategory(categoryId)
            }
            in Int.MIN_VALUE..-2 -> {
                viewState.onSelectCategory(-1 * categoryId)
            }
            else -> {
                // A non-negative id is checked for children. Zero means a leaf, which is selected
                // after a permission check if checks are enabled; otherwise a nested picker opens
                // for that id with this screen's flags.
                categoryInteractor.getSubCategoryCount(categoryId)
                    .observeOn(schedulers.ui())
                    .subscribe({
                        if (it == 0) {
                            if (isCheckPermissions) {
                                loadPermissions(categoryId)
                            } else {
                                viewState.onSelectCategory(categoryId)
                            }
                        } else {
                            router.navigateTo(Screens.SelectCategory(categoryId,
                                showEmpty = showEmptyCategory,
                                showAllCategory = showAllCategory,
                                isCheckPermissions = isCheckPermissions))
                        }
                    }, {
                        // Count failures are only logged; the view is not told and nothing is
                        // selected.
                        Timber.e(it)
                    })
                    .connect()
            }
        }
    }

    /**
     * Each item's click routes back through showCategory with that category's id.
     */
    fun buildCategoryItem(category: Category): CategoryNoCountsItem {
        return CategoryNoCountsItem(category) { showCategory(category.id) }
    }

    /**
     * The posting permission for a leaf category decides whether to select it at once or to show
     * verification first.
     */
    fun loadPermissions(categoryId: Int) {
        permissionsRepository.getCategoryPermissions(categoryId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribeBy(
                onError = { showError(it) },
                onSuccess = {
                    when (PermissionType.findType(it.postAd)) {
                        // Only this type interrupts selection; every other type selects the
                        // category right away.
                        PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                            loadVerificationUrl()
                        }
                        else -> {
                            viewState.onSelectCategory(categoryId)
                        }
                    }
                }
            ).connect()
    }

    /**
     * Connection failures get the timeout text, and any other error gets the generic server error
     * text.
     */
    fun showError(error: Throwable) {
        val errorText = resources.getString(
            if (Networks.isConnectionException(error))
                R.string.error_message_socket_timeout
            else
                R.string.server_error
        )
        viewState.showError(errorText)
    }

    /**
     * success is nullable, so only an explicit true shows the dialog; false or null shows an error
     * string instead.
     */
    private fun loadVerificationUrl() {
        profileInteractor.passVerificationUrl()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { showError(it) },
                onSuccess = {
                    if (it.success == true)
                        viewState.showVerificationDialog(it)
                    else
                        viewState.showError(resources.getString(R.string.activity_remove_account_error))
                }
            ).connect()
    }

    /**
     * Retry repeats the full load, including the loading indicator and the empty-category
     * filtering.
     */
    fun onRetryClicked() {
        loadCategories()
    }

    /**
     * create takes the router and the four per-screen values; the other constructor arguments are
     * not among its parameters.
     */
    interface Factory {
        fun create(
            router: FlowRouter,
            categoryId: Int,
            showAllCategory: Boolean,
            showEmptyCategory: Boolean,
            isCheckPermissions: Boolean,
        ): SelectCategoryPresenter
    }
}
