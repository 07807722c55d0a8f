/*
 * Drives the category step of posting an ad. When a category is picked, it either opens a
 * subcategory screen or, for a leaf, refreshes the category tree, checks the user's permission to
 * post, and writes the category into the draft stored in Realm. It then settles the ad type,
 * either already set or fetched from the category's rubric info, and routes to the IMEI, VIN or
 * generic next screen on the view. Rx subscriptions share one CompositeDisposable that is cleared
 * on detach, and draft reads and writes go through one Realm instance taken at construction.
 * setDraftId must run first, because the subcategory and next-screen navigation is skipped while
 * the draft is null.
 */
package tj.somon.somontj.presentation.createadvert.category.base

import com.syverix.bazaraki.R
import com.syverix.models.domain.PermissionType
import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import moxy.MvpPresenter
import timber.log.Timber
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView
import tj.somon.somontj.presentation.createadvert.base.PostAdAnalyticsHelper
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

abstract class BaseAdCategoryPresenter<VIEW : IBaseAdCategoryView>(
    @JvmField protected val resources: ResourcesProvider,
    @JvmField protected val adInteractor: AdvertInteractor,
    val categoryInteractor: CategoryInteractor,
    @JvmField protected val permissionsRepository: PermissionsRepository,
    @JvmField protected val profileInteractor: ProfileInteractor,
    val schedulers: SchedulersProvider,
    @JvmField protected val eventTracker: EventTracker,
    @JvmField protected val postAdAnalyticsHelper: PostAdAnalyticsHelper
) : MvpPresenter<VIEW>(), IBaseAdCategoryPresenter<VIEW> {

    /**
     * Managed Realm object set by setDraftId. It stays null if no draft has that id, and then
     * nextStep edits nothing and no draft-based navigation happens.
     */
    protected var draftItem: AdItem? = null
    private var isEditMode = false
    var isFromAllCategories = false
        private set
    var type: AdType? = null
    protected val mCompositeDisposable = CompositeDisposable()
    /**
     * Obtained once when the presenter is created. nextStep and the VIN helpers use it directly
     * from ui-thread callbacks.
     */
    private var realm: Realm = SafeRealm.get().realm()

    /**
     * Written into vinDocumentsIds for a missing front or back side, and skipped when matching ids
     * in getVinDocuments.
     */
    private val invalidId: Long = -1L

    fun addToDisposable(aDisposable: Disposable) {
        mCompositeDisposable.add(aDisposable)
    }

    /**
     * clear() cancels the held subscriptions but leaves the container usable for later additions,
     * unlike dispose().
     */
    fun dispose() {
        mCompositeDisposable.clear()
    }

    override fun setDraftId(draftItemId: Int) {
        // The draft is queried here so that it belongs to the thread this presenter is used on
        draftItem = realm.where(AdItem::class.java).equalTo("id", draftItemId).findFirst()
    }

    override fun setAdType(type: AdType?) {
        this.type = type
    }

    override fun setIsFromAllCategories(isFromAllCategories: Boolean) {
        this.isFromAllCategories = isFromAllCategories
    }

    open fun onCategorySelected(category: Category) {
        // The count is reduced to a yes/no answer. No subscribeOn is applied here, while the
        // result is observed on the ui scheduler.
        val disposable = categoryInteractor.getSubCategoryCount(category.id)
            .map { count -> count > 0 }
            .observeOn(schedulers.ui())
            .subscribe({ hasAnySubCategories ->
                if (hasAnySubCategories) {
                    // Opening a subcategory needs the draft id. With no draft loaded, the tap does
                    // nothing.
                    draftItem?.let { currentDraft ->
                        viewState?.openSubCategoryScreen(
                            category.id,
                            currentDraft.id,
                            type,
                            isEditMode,
                            isFromAllCategories
                        )
                    }
                } else {
                    // A leaf category goes reloadTreeV2, then checkPermission, then nextStep.
                    reloadTreeV2(category)
                }
            }, this::handleError)
        addToDisposable(disposable)
    }

    fun nextStep(adCategory: Category) {
        // Logged before the parents lookup, so it fires even if that lookup fails.
        eventTracker.logEvent(Event.BeginAdPost(adCategory.id), AnalyticsType.MINDBOX)

        // The parents are used only for analytics, and its error handler ignores failures. The
        // draft update below runs without waiting for this result.
        val categoryDisposable = categoryInteractor.getParents(adCategory.id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { parents: List<Category> ->
                    val categoryTag = adCategory.slug
                    // Empty when the type is not known yet, which is the case when nextStep is
                    // about to call retrieveAdTypeFromCategory.
                    val adComment = type?.slug?.getSlug() ?: ""
                    val analyticBundle = postAdAnalyticsHelper.buildParametres(
                        parents,
                        categoryTag,
                        adComment,
                        PostAdStepKey.CATEGORY
                    )
                    eventTracker.logEvent(
                        Event.PostAdCategorySelected(
                            adCategory.id,
                            analyticBundle
                        ),
                        AnalyticsType.ANALYTICS3
                    )
                }, { throwable: Throwable? -> })

        addToDisposable(categoryDisposable)

        viewState.showLoadingProgress(false)
        // All draft edits below happen inside this one write transaction, committed before
        // navigation starts.
        realm.beginTransaction()
        draftItem?.let {
            // Only a blank title or the "AutoTitle" placeholder, in any letter case, is reset, so
            // a title the user typed is kept. Example: title "autotitle" with a category whose
            // autoTitle is false becomes null.
            if (it.title.isNullOrEmpty() || it.title.equals("AutoTitle", ignoreCase = true)) {
                it.title = if (adCategory.autoTitle) {
                    "AutoTitle"
                } else {
                    null
                }
            }
            // This only clears the flag and never sets it.
            if (!adCategory.allowFreeStuff) {
                it.isFreeStuff = false
            }
        }
        draftItem?.category = adCategory.id
        // Attributes are emptied on every category change, so values picked for a previous
        // category are not kept.
        draftItem?.attributes = ""
        draftItem?.let {
            realm.copyToRealmOrUpdate(it)
        }

        realm.commitTransaction()
        // A type set through setAdType or an earlier lookup skips the rubric request.
        if (type != null) {
            openNextScreen(adCategory)
        } else {
            retrieveAdTypeFromCategory(adCategory)
        }
    }

    fun reloadTreeV2(category: Category) {
        // Progress is shown while the full tree loads. Both outcomes end in checkPermission, so a
        // failed refresh does not stop posting.
        val fullTreeRequest = categoryInteractor
            .getFullTree()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }

        // After a successful refresh, the category is read again so checkPermission gets the fresh
        // copy. If that read errors or finds nothing, the original object is passed instead.
        addToDisposable(
            fullTreeRequest.subscribeBy(
                onError = {
                    Timber.e(it)
                    checkPermission(category)
                },
                onComplete = {
                    categoryInteractor.getCategory(category.id)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribeBy(
                            onError = {
                                checkPermission(category)
                            },
                            onComplete = {
                                checkPermission(category)
                            },
                            onSuccess = { category ->
                                checkPermission(category)
                            }
                        )
                }
            )
        )
    }

    /**
     * A SHOW_VERIFICATION_DIALOGUE result sends the user to verification and never calls nextStep.
     * Every other permission value continues to nextStep.
     */
    fun checkPermission(category: Category) {
        mCompositeDisposable += permissionsRepository
            .getCategoryPermissions(category.id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // On success, the progress is not hidden here. nextStep or the doFinally in
                // loadVerificationUrl turns it off.
                viewState.showLoadingProgress(true)
            }
            .subscribeBy(
                onError = {
                    viewState.showLoadingProgress(false)
                    viewState.showErrorDialog(resources.getString(R.string.server_error))
                },
                onSuccess = {
                    when (PermissionType.findType(it.postAd)) {
                        PermissionType.SHOW_VERIFICATION_DIALOGUE -> loadVerificationUrl()
                        else -> nextStep(category)
                    }
                }
            )
    }

    fun loadVerificationUrl() {
        // No schedulers are applied, so the view callbacks run on whatever thread
        // passVerificationUrl emits on.
        mCompositeDisposable += profileInteractor
            .passVerificationUrl()
            .doOnSubscribe { viewState.showLoadingProgress(true) }
            .doFinally { viewState.showLoadingProgress(false) }
            .subscribeBy(
                onError = {
                    viewState.showErrorDialog(
                        resources.getString(R.string.server_error) + "\n" + it.localizedMessage
                    )
                },
                onSuccess = {
                    when (it.success) {
                        // A response whose success is not true shows a generic error instead of
                        // the dialog.
                        true -> viewState.openVerificationDialog(it)
                        else -> viewState.showErrorDialog(
                            resources.getString(R.string.activity_remove_account_error)
                        )
                    }
                }
            )
    }

    fun retrieveAdTypeFromCategory(category: Category) {
        viewState?.showLoadingProgress(true)
        // Uses the global io and main-thread schedulers, not the injected provider. Errors go to
        // handleError after doFinally has hidden the progress.
        val disposable = adInteractor.rubricTypeInfo(category.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                viewState?.showLoadingProgress(false)
            }
            .subscribe(
                { result ->
                    handleCurrentRubricSelection(result, category)
                },
                this::handleError
            )
        addToDisposable(disposable)
    }

    fun handleCurrentRubricSelection(adTypeInfo: AdTypeInfo, category: Category) {
        // The resolved type is stored, so later steps in this presenter skip the lookup.
        type = AdType(adTypeInfo.rubricType, adTypeInfo.name, adTypeInfo.rubricTypeSlug)
        openNextScreen(category)
    }

    /**
     * Routing is chosen by slug: THINGS may need an IMEI check, AUTO may need VIN photos, and
     * every other slug opens the generic next screen. Nothing happens if the draft or the type is
     * null.
     */
    fun openNextScreen(category: Category) {
        draftItem?.let { currentDraft ->
            val draftItemId: Int = currentDraft.id
            type?.let {
                when (it.slug) {
                    Slug.THINGS -> openThingsScreen(category, draftItemId, it)
                    Slug.AUTO -> openAutoNextScreen(category, draftItemId, it)
                    else -> viewState?.openNextScreen(
                        draftItemId,
                        it,
                        category,
                        isEditMode,
                        isFromAllCategories
                    )
                }
            }
        }
    }

    fun openThingsScreen(category: Category, draftItemId: Int, type: AdType) {
        if (category.isImeiCheckEnabled) {
            viewState?.openImeiScreen(draftItemId, type, isEditMode)
        } else {
            viewState?.openNextScreen(
                draftItemId,
                type,
                category,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    fun openAutoNextScreen(category: Category, draftItemId: Int, type: AdType) {
        if (category.isCollectVinsEnabled) {
            openVinScreen(draftItemId, type, category)
        } else {
            viewState?.openNextScreen(
                draftItemId,
                type,
                category,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    fun openVinScreen(draftItemId: Int, type: AdType, category: Category) {
        // Existing documents are read again from Realm so the VIN screen can prefill them.
        val existingDocs = getVinDocuments(getDraftItem(draftItemId))

        // The callback receives the documents the user chose. A null result leaves the draft and
        // the screen unchanged. Otherwise the documents are saved before the next screen opens.
        viewState?.openVinScreen(
            draftItemId,
            existingDocs,
            type,
            isEditMode,
            isFromAllCategories
        ) { docs: VinDocuments? ->
            docs?.let {
                processVinDocuments(draftItemId, it)
                viewState?.openNextScreen(
                    draftItemId,
                    type,
                    category,
                    isEditMode,
                    isFromAllCategories
                )
            }
        }
    }

    private fun getDraftItem(draftItemId: Int): AdItem? {
        var result: AdItem? = null
        // Returns the managed draft, or null when no draft has this id.
        realm.executeTransaction {
            result = realm.where(AdItem::class.java)
                .equalTo("id", draftItemId)
                .findFirst()
        }
        return result
    }

    /**
     * With a valid two-entry id list, sides are matched by documentId. Example: ids [12, -1] and
     * documents 12 and 15 give front 12 and no back. Without such a list, the first document is
     * the front and the last is the back, but only when there is more than one.
     */
    private fun getVinDocuments(draftItem: AdItem?): VinDocuments {
        var frontVin: Vin? = null
        var backVin: Vin? = null
        val vinDocuments = draftItem?.vinDocuments
        val vinDocumentsIds = draftItem?.vinDocumentsIds
        if (!vinDocuments.isNullOrEmpty() && vinDocumentsIds != null && vinDocumentsIds.size == 2) {
            // The ids hold front then back, invalidId for a missing side.
            frontVin = vinDocuments.firstOrNull { vinDocumentsIds[0] != invalidId && it.documentId == vinDocumentsIds[0] }
            backVin = vinDocuments.firstOrNull { vinDocumentsIds[1] != invalidId && it.documentId == vinDocumentsIds[1] }
        } else if (!vinDocuments.isNullOrEmpty()) {
            frontVin = vinDocuments.firstOrNull()
            backVin =
                if (vinDocuments.size > 1) vinDocuments.lastOrNull() else null
        }
        // copyFromRealm hands the view unmanaged copies that it can keep outside the Realm.
        return VinDocuments(
            frontVin?.let { realm.copyFromRealm(it) },
            backVin?.let { realm.copyFromRealm(it) }
        )
    }

    /**
     * Replaces the draft's VIN list and ids in one transaction. The id list always holds two
     * entries: front first, then back, with invalidId for a missing side. Example: only a back
     * document with id 7 gives list [back] and ids [-1, 7].
     */
    private fun processVinDocuments(draftItemId: Int, documents: VinDocuments) {
        realm.executeTransaction {
            val draftItem = realm.where(AdItem::class.java)
                .equalTo("id", draftItemId)
                .findFirst()

            val front = documents.front?.let { realm.copyToRealm(it) }
            val back = documents.back?.let { realm.copyToRealm(it) }

            val vinDocumentsRealm = RealmList<Vin>().apply {
                front?.let { add(it) }
                back?.let { add(it) }
            }

            val vinDocumentsIds = RealmList<Long>().apply {
                // Ids are read from the input documents, matching the layout getVinDocuments
                // expects.
                add(documents.front?.documentId ?: invalidId)
                add(documents.back?.documentId ?: invalidId)
            }

            draftItem?.apply {
                vinDocuments = vinDocumentsRealm
                this.vinDocumentsIds = vinDocumentsIds
            }
        }
    }

    /**
     * Connection failures get the timeout message, and any other error gets the generic error
     * text. The progress indicator is hidden first.
     */
    private fun handleError(throwable: Throwable) {
        viewState?.showLoadingProgress(false)
        val errorMessageId = if (Networks.isConnectionException(throwable)) {
            R.string.error_message_socket_timeout
        } else {
            R.string.activity_remove_account_error
        }
        val errorMessage = resources.getString(errorMessageId)
        viewState?.showErrorDialog(errorMessage)
    }

    override fun onAttach() {
    }

    /**
     * Clearing cancels pending requests, so their callbacks do not reach a detached view.
     */
    override fun onDetach() {
        dispose()
    }

    /**
     * Only forwarded to the view's navigation calls.
     */
    override fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }
}
