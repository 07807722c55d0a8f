/*
 * Drives the favorites list screen: on each view attach it subscribes to three FavoriteModel
 * streams (ad changes, loading states, rubrics) and forwards their values to viewState on the main
 * thread. Scrolling to the end, picking a rubric and refreshing are passed to the same model,
 * while unfavoriting goes straight to the ad interactor. Detach clears the model's observers and
 * presenter destruction destroys the model.
 */
package tj.somon.somontj.presentation.favorites.list

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.favorites.FavoriteMVP
import tj.somon.somontj.ui.favorites.FavoriteModel

@InjectViewState
class FavoriteListPresenter(
        private val apiService: ApiService,
        private val aCategoryInteractor: CategoryInteractor,
        private val liteAdInteractor: LiteAdInteractor,
        val prefManager: PrefManager
) : BasePresenter<FavoriteListView>() {

    private val mListingIdentifier = "Favorites"
    /**
     * One model lives as long as the presenter, so it survives view detach and reattach; only its
     * observers are cleared in detachView.
     */
    private var mModel: FavoriteMVP.Model = FavoriteModel(apiService, mListingIdentifier, aCategoryInteractor,
            liteAdInteractor)

    /**
     * super runs first so the view is registered with Moxy before onAttach opens new
     * subscriptions.
     */
    override fun attachView(view: FavoriteListView?) {
        super.attachView(view)
        onAttach()
    }

    override fun destroyView(view: FavoriteListView?) {
        super.destroyView(view)
    }

    /**
     * Clears the model's observers each time the view leaves; onAttach subscribes afresh on the
     * next attach.
     */
    override fun detachView(view: FavoriteListView?) {
        super.detachView(view)
        mModel.removeAllObservers()
    }

    /**
     * The model is destroyed before super.onDestroy, while the presenter is still intact.
     */
    override fun onDestroy() {
        mModel.destroy()
        super.onDestroy()
    }

    fun onAttach() {
        mModel.adChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Timber.v("FavoritesModel: Realm favorites onSubscribe") }
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { favorites ->
                            Timber.v("FavoritesModel: get ads changes: %d", favorites.mAds?.size)
                            viewState.showList(favorites)
                        }
                )
                .connect()

        // Two states show the spinner and every other state hides it: NETWORK_LOADING_STARTED
        // shows it, and a following state such as a finished one hides it.
        mModel.states()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Timber.v("FavoritesModel: States onSubscribe") }
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { state ->
                            when (state) {
                                ModelState.NETWORK_LOADING_STARTED,
                                ModelState.STARTED -> viewState?.showLoadingProgress()
                                else -> viewState?.hideLoadingProgress()
                            }
                            Timber.v("FavoritesModel: stateChanged=%s", state)
                        }
                )
                .connect()

        mModel.rubrics()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { model ->
                            viewState.showRubrics(model.selectedTreeID, model.totalCount, model.rubrics)
                        }
                )
                .connect()
    }

    /**
     * Another page is loaded only when the model reports that more ads can be loaded; otherwise
     * the call does nothing.
     */
    fun onScrolledToEnd() {
        if (mModel.canLoadMoreAds()) mModel.loadMoreAds()
    }

    /**
     * Only the rubric's treeId is passed on; the presenter pushes nothing to the view here.
     */
    fun onRubricClicked(rubricRemote: RubricRemote) {
        mModel.setRubricTreeId(rubricRemote.treeId)
    }

    /**
     * Always sets the favorite state to false, and the outcome is only logged.
     */
    fun onFavoriteClicked(aAd: LiteAd) {
        liteAdInteractor.updateFavoriteState(false, aAd)
                .subscribeBy(
                        onError = { e -> Timber.d("Changing favorite state for ad with id = ${aAd.id} throw error ${e.localizedMessage}") },
                        onComplete = { Timber.d("Ad with id = ${aAd.id}, changed favorite to state = false") }
                )
                .connect()
    }

    fun onRefresh() {
        mModel.refresh()
    }
}
