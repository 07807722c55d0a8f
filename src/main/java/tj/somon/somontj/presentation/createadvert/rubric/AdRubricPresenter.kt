/*
 * Runs the rubric (ad type) step of posting an ad. On attach it makes sure a draft exists, loads
 * the rubric types on an io thread and binds them to the view as list groups, with an
 * all-categories entry added last. Picking a type either keeps the draft or replaces it with a new
 * one, then saves the type and opens the next screen. Drafts are written through realm
 * transactions in saveDraftItem and clearDraft. Any failure hides the progress indicator and shows
 * an error dialog.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdAllRubricItemNew
import tj.somon.somontj.model.advert.AdRubricItemNew
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

@InjectViewState
class AdRubricPresenter @Inject constructor(
    val resources: ResourcesProvider,
    val adInteractor: AdvertInteractor,
    eventTracker: EventTracker,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    commonRepository: CommonRepository,
    featureToggleProvider: FeatureToggleProvider,
) : BaseAdPresenter<AdRubricContract.View>(
    profileInteractor,
    null,
    schedulers,
    commonRepository,
    eventTracker,
    featureToggleProvider,
), AdRubricContract.Presenter {

    override fun onFirstViewAttach() {
        onAttach()
    }

    override fun onAttach() {
        // With no draft, a new one is created and stored in draftItem on the main thread before
        // the types are loaded on io. Otherwise the existing draft id is set again and only the
        // types are loaded.
        val disposable = if (draftItem == null) {
            createDraftSingle(getProfileSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doOnSuccess { draftItem = it }
                .observeOn(Schedulers.io())
                .flatMap { getRubricTypesSingle() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSuccessSubscriber()) { handleError(it) }
        } else {
            setDraftId(draftItem.id)
            getRubricTypesSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSuccessSubscriber()) { handleError(it) }
        }
        addToDisposable(disposable)
    }

    /**
     * Shared success handler for both loading paths: it binds the groups and hides the progress
     * indicator shown at subscription.
     */
    fun getSuccessSubscriber(): Consumer<List<Group>> {
        return Consumer { list: List<Group> ->
            viewState.bindTypes(list)
            viewState.showLoadingProgress(false)
        }
    }

    override fun currentPostAdStepKey(): PostAdStepKey = PostAdStepKey.RUBRIC

    private fun handleError(throwable: Throwable) {
        viewState.showLoadingProgress(false)
        val message = resources.getString(
            if (Networks.isConnectionException(throwable)) {
                R.string.error_message_socket_timeout
            } else {
                R.string.activity_remove_account_error
            }

        )
        viewState.showErrorDialog(message)
    }

    fun getRubricTypesSingle(): Single<List<Group>> {
        return adInteractor.rubricTypes()
            .map { adTypes ->
                val result = ArrayList<Group>()

                for (adType in adTypes) {
                    result.add(AdRubricItemNew(adType, adType.id))
                }

                // Added after the loop so the all-categories entry always follows every real
                // rubric.
                val allCategoryType: AdType = AdType.createAllCategoriesType(resources)
                result.add(AdAllRubricItemNew(Objects.requireNonNull(allCategoryType), allCategoryType.id))
                result
            }
    }

    override fun onTypeSelected(adType: AdType?) {
        val currentType: AdType? = type
        // The draft is kept when no type is set yet or the same type is picked again. For example,
        // if the current type id is 3, picking 3 goes straight on, while picking 5 first clears
        // the draft and creates a new one.
        if (currentType == null || currentType.id == adType!!.id) {
            nextAfterSelectAdType(adType!!)
        } else {
            // Because clearDraft sits in fromAction, the deletion happens only on subscription and
            // always before the new draft is created. The new draft is assigned before
            // nextAfterSelectAdType runs.
            val disposable = Completable.fromAction { clearDraft() }
                    .andThen(createDraftSingle(getProfileSingle()))
                    .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doOnSuccess { draftItem = it }
                .subscribe({ nextAfterSelectAdType(adType) }) { handleError(it) }
            addToDisposable(disposable)
        }
    }

    fun nextAfterSelectAdType(adType: AdType) {
        // The type is set before saving so the stored draft carries it, and the draft is saved
        // before the next screen opens.
        type = adType
        saveDraftItem()
        openNextScreen()
    }

    fun clearDraft() {
        // Only managed objects are deleted. An unmanaged draft was never stored in realm, so there
        // is nothing to remove.
        if (draftItem.isManaged) {
            realm.beginTransaction()
            draftItem.deleteFromRealm()
            realm.commitTransaction()
        }
    }

    override fun allCategoriesClicked() {
        // The type is cleared before saving, so the draft is stored without a rubric. The
        // all-categories screen gets the draft id.
        type = null
        saveDraftItem()
        viewState.openAllCategoryScreen(draftItem.id)
    }

    fun saveDraftItem() {
        realm.beginTransaction()
        // Every save resets both flags to false, then inserts or updates the draft within one
        // transaction.
        draftItem.hidePhone = false
        draftItem.disallowChat = false
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }
}
