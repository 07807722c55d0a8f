/*
 * Runs the author listing screen. setData must come before initialize, or initialize logs an error
 * and builds nothing. initialize creates an AuthorListingModel from the author, the listing
 * identifier and the current filter, then subscribes to its ad and state streams. Each emission
 * becomes a copy of AuthorUiState pushed to the UI state manager, and the subscriptions are bound
 * to this view model with runInScope. Subscribing to states loads the first page, onScrolledToEnd
 * loads later pages, onRefresh reloads, and onCleared destroys the model.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.NavigatorHolder
import com.syverix.core.ActionManager
import com.syverix.core.UIStateManager
import com.syverix.core.WithActionManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.uiState
import com.syverix.core.push
import com.syverix.core.send
import com.aldenex.viewmodel.runInScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.AuthorListingModel
import timber.log.Timber
import javax.inject.Inject

class AuthorViewModel @Inject constructor(
    override val uiStateM: UIStateManager<AuthorUiState>,
    override val actionM: ActionManager<AuthorEffect>,
    private val apiService: ApiService,
    private val categoryInteractor: CategoryInteractor,
    private val liteAdInteractor: LiteAdInteractor
) : ViewModel(),
    WithUIStateManager<AuthorUiState>,
    WithActionManager<AuthorEffect> {

    /**
     * Must be set before initialize; while null, initialize returns without creating a model.
     */
    var authorData: AuthorData? = null

    /** Router of the author flow, set by AuthorFlowFragment when it creates its Cicerone. */
    var router: FlowRouter? = null

    /** Navigator holder of the author flow's Cicerone, set together with [router]. */
    var navigatorHolder: NavigatorHolder? = null

    var listingModel: AuthorListingModel? = null

    /**
     * Read only when initialize builds the model, so a later change does not reach an existing
     * model.
     */
    var filter: AdFilter = AdFilter.Builder().build()


    fun setData(data: AuthorData) {
        authorData = data
    }

    /**
     * Builds the model before subscribing, because subscribeToChanges returns silently when
     * listingModel is null.
     */
    fun initialize(listingIdentifier: String) {
        Timber.v("%s: initialize", AuthorViewModel::class.java.simpleName)
        val ad = authorData ?: run {
            Timber.e("AuthorData is null in initialize")
            return
        }

        listingModel = AuthorListingModel(apiService, ad, listingIdentifier, categoryInteractor)
            .also {
                it.initialize(filter)
            }

        subscribeToChanges()
    }

    fun subscribeToChanges() {

        val model = listingModel ?: return
        Timber.v("%s: subscribeToChanges", AuthorViewModel::class.java.simpleName)
        Log.e("TAG", "subscribeToChanges")

        // Each batch replaces adChanges and copies the count, time zone and category the model
        // holds at that moment; an absent Optional category becomes null.
        model.adChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    Log.e("TAG", "adChanges Error ${it.localizedMessage}")
                },
                onComplete = {
                    Log.e("TAG", "adChanges onComplete")
                },
                onNext = {
                    Log.e("TAG", "adChanges = ${it.mAds.size}")

                    push(uiState.copy(
                        adChanges = it,
                        adsCount = model.adsCount,
                        timeZone = model.timeZone,
                        category = if (model.category.isPresent) model.category.get() else null
                    ))
                }
            ).runInScope(this)

        // NETWORK_ERROR sets hasError, NETWORK_LOADING_STARTED sets isLoading, and any other state
        // clears both flags. A stream error sets hasError and turns loading off.
        model.states()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Kick off loading the first page as soon as states are observed
                if (model.canLoadMoreAds()) model.loadMoreAds()
            }
            .subscribeBy(
                onError = {
                    Log.e("TAG", "state error ${it.localizedMessage}")

                    push(uiState.copy(
                        hasError = true,
                        isLoading = false
                    ))
                },
                onNext = { state ->
                    Log.e("TAG", "state = $state")

                    push(uiState.copy(
                        hasError = state == ModelState.NETWORK_ERROR,
                        isLoading = state == ModelState.NETWORK_LOADING_STARTED,
                    ))

                    Timber.v("ListingModel: %s", state)
                }
            )
            .runInScope(this)
    }

    fun onRefresh() {
        listingModel?.refresh()
    }

    /**
     * The click becomes a one-shot ShowAdDetails effect sent from viewModelScope, always with true
     * as its second argument.
     */
    fun onAdItemClicked(ad: LiteAd) {
        viewModelScope.launch {
            send(AuthorEffect.ShowAdDetails(ad, true))
        }
    }

    /**
     * The Rx subscription is bound to the view model by runInScope, not to the launched coroutine.
     * Success and failure are only logged, and UI state is left unchanged.
     */
    fun onFavoriteClicked(ad: LiteAd, isChecked: Boolean) {
        viewModelScope.launch {
            liteAdInteractor.updateFavoriteState(isChecked, ad)
                .subscribeBy(
                    onError = { Timber.d("Changing favorite state for ad with id = ${ad.id} throw error ${it.localizedMessage}") },
                    onComplete = {
                        Timber.d("Ad with id = ${ad.id}, changed favorite to state = $isChecked")
                    }
                )
                .runInScope(this@AuthorViewModel)
        }
    }

    /**
     * Checking canLoadMoreAds first means extra scroll events request no page the model refuses.
     * Before initialize this does nothing.
     */
    fun onScrolledToEnd() {
        listingModel?.let {
            if (it.canLoadMoreAds()) it.loadMoreAds()
        }
    }


    /**
     * Destroys the model and clears the reference, so the handlers above run no further.
     */
    override fun onCleared() {
        super.onCleared()
        listingModel?.destroy()
        listingModel = null
    }

}
