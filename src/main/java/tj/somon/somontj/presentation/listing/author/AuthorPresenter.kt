/*
 * Presents one author's ads: construction injects the services and builds an AuthorListingModel
 * with a default filter, and the first view attach initializes that model, with any restored ad
 * count, before subscribing to it. Two main-thread streams follow: ad changes update the title
 * counter and the list, passing a saved view state along at most once, while model states switch
 * the loading progress. saveState and restoreState carry the ad count and the model's own state
 * through a Bundle, and the remaining handlers forward back, refresh, item clicks, favorite
 * toggles and scroll-to-end.
 */
package tj.somon.somontj.presentation.listing.author

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import moxy.InjectViewState

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.AuthorListingModel
import tj.somon.somontj.ui.listing.ListingViewState

@InjectViewState
class AuthorPresenter(
  var mFlowRouter: FlowRouter,
  val authorData: AuthorData,
  aListingIdentifier: String,
) : BasePresenter<AuthorView>() {
  @Inject lateinit var liteAdInteractor: LiteAdInteractor

  @Inject lateinit var mCategoryInteractor: CategoryInteractor

  @Inject lateinit var advertInteractor: AdvertInteractor

  @Inject lateinit var apiService: ApiService

  @Inject lateinit var aContext: Context

  private var mSavedViewState: ListingViewState? = null
  private var mFilter: AdFilter
  /**
   * Stays null until restoreState sets it, and is then passed to the model's initialize.
   */
  private var mInitialAdCount: Int? = null
  private var mListingModel: AuthorListingModel
  private val KEY_VIEW_STATE: String = "viewState"
  private val KEY_VIEW_TYPE: String = "type"
  private val KEY_AD_COUNT: String = "ad_count"
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // The model is initialized before onAttach subscribes to its streams.
    onInitialize()
    onAttach()
  }

  fun onAttach() {
    timber.log.Timber.v("%s: onAttach", this.javaClass.simpleName)
    val disposable: Disposable = mListingModel.adChanges()
       .subscribeOn(AndroidSchedulers.mainThread())
       .observeOn(AndroidSchedulers.mainThread())
       .subscribeBy(
          onNext = { changes ->
             val deletedAllAds: Boolean = (changes.mAds.isEmpty() && changes.deletionRanges != null
                && !changes.deletionRanges!!.isEmpty())
             var savedViewState: ListingViewState? = null
             if (!deletedAllAds) {
                if (mSavedViewState != null) {
                   Timber.v("%s savedViewState -> EXISTS", "ListingPresenter")
                   savedViewState = mSavedViewState
                   // Cleared so the saved view state is applied to one list update only.
                   mSavedViewState = null
                } else {
                   Timber.v("%s savedViewState -> NEW", "ListingPresenter")
                }
             }
             viewState.updateTitleCounter(mListingModel.adsCount)
             val category = if (mListingModel.category.isPresent) {
                mListingModel.category.get()
             } else null
             viewState.showList(
                changes,
                savedViewState,
                mListingModel.timeZone,
                category
             )

          },

          onError = { Timber.e(it) }
       )
    connect(disposable)
    val disposable2: Disposable = mListingModel.states()
       .subscribeOn(AndroidSchedulers.mainThread())
       .observeOn(AndroidSchedulers.mainThread())
       .doOnSubscribe {
          if (mSavedViewState == null) {
             if (mListingModel.canLoadMoreAds()) {
                mListingModel.loadMoreAds()
             }
          } else {
             mListingModel.loadAds()
          }
       }.subscribe { state: ModelState ->
          if (state === ModelState.NETWORK_LOADING_STARTED) {
             viewState.showLoadingProgress()
          } else {
             viewState.hideLoadingProgress()
          }
          Timber.v("ListingModel: %s", state)
       }
    connect(disposable2)
  }

  private fun onInitialize() {
    timber.log.Timber.v("%s: onInitialize", this.javaClass.getSimpleName())
    mListingModel.initialize(mFilter, mInitialAdCount)
    viewState.initialize()
  }

  fun saveState(aState: Bundle) {
    if (viewState != null) {
      // mSavedViewState is stored as a nullable Parcelable, so the saved entry may be null.
      aState.putParcelable(KEY_VIEW_STATE, mSavedViewState as Parcelable?)
    }
    // The count comes back through restoreState as the initial count for initialize, so
    // restoreState must run before the first view attach.
    aState.putInt(KEY_AD_COUNT, mListingModel.adsCount)
    mListingModel.saveState(aState)
  }

  fun restoreState(mSavedViewState: Bundle) {
    // Bundle.getInt yields 0 when the key is missing, so the count is then 0 rather than null.
    mInitialAdCount = mSavedViewState.getInt(KEY_AD_COUNT)
    mListingModel.restoreState(mSavedViewState)
  }

  fun onBackPressed() {
    mFlowRouter.exit()
  }

  fun onRefresh() {
    viewState.resetScrolling()
    mListingModel.refresh()
  }

  fun onAdItemClicked(aAd: LiteAd) {
    viewState.showAdDetails(aAd, true)
  }

  fun onFavoriteClicked(ad: LiteAd, isChecked: Boolean) {
    val adId: Int = ad.id
    // The result only goes to the log; the view isn't updated either way.
    val disposable: Disposable = liteAdInteractor.updateFavoriteState(isChecked, adId)
       .subscribeBy(
          onError = { it ->
             Timber.d("Changing favorite state for ad with id = " + adId + " throw error " + it.localizedMessage)
          },

          onComplete = {
             Timber.d("Changed favorite state for ad with id = " + adId + " to " + isChecked)
          }
       )

    connect(disposable)
  }

  fun onScrolledToEnd() {
    // Guards against requesting a page when the model reports no more ads.
    if (mListingModel.canLoadMoreAds()) {
      mListingModel.loadMoreAds()
    }
  }

  /**
   * Injection must come first, because apiService and mCategoryInteractor are lateinit
   * and are read right below.
   */
  init {
    Application.instance.componentHolder.appComponent.inject(this)
    // An author's listing has no business type filter (ALL).
    mFilter = AdFilter.Builder().build()
    mListingModel = AuthorListingModel(apiService, authorData, aListingIdentifier, mCategoryInteractor)
  }
}
