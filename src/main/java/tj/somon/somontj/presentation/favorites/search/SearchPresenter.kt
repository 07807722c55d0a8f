/*
 * Drives the saved-search list screen. It fetches saved searches through the interactor, observes
 * the results on the UI scheduler, and sends hideLoading, showEmpty or showList to the view state
 * while broadcasting the total of new ads. Attaching a view, refresh, onViewVisible, deletion,
 * toggling notifications and opening a listing all end in loadSearches, so the list is fetched
 * again after each change. Opening a search starts the author screen when the query names a
 * seller, and otherwise navigates to a saved listing built from the query's filter.
 */
package tj.somon.somontj.presentation.favorites.search

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.listing.author.AuthorNavigator

@InjectViewState
class SearchPresenter @AssistedInject constructor(
        private val schedulers: SchedulersProvider,
        private val context: Context,
        private val savedSearchInteractor: SavedSearchInteractor,
        private val eventTracker: EventTracker,
        private val authorNavigator: AuthorNavigator,
        @Assisted private val router: FlowRouter,
        @Assisted private val savedSearchModel: SavedSearchModel,
        @Assisted private val showSavedSearch: Boolean
) : BasePresenter<SavedSearchView>() {

    /**
     * Dagger builds presenters through this factory: the caller supplies the router, the model and
     * the flag, and the other constructor dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
                router: FlowRouter,
                savedSearchModel: SavedSearchModel,
                showSavedSearch: Boolean
        ): SearchPresenter
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSearches()

        // The supplied search is opened right away only when showSavedSearch is set and its id
        // isn't -1.
        if (showSavedSearch && savedSearchModel.id != -1) {
            showAds(savedSearchModel)
        }
    }

    /**
     * Every attach, not only the first, fetches the list again, so a returning view sees current
     * counts.
     */
    override fun attachView(view: SavedSearchView?) {
        super.attachView(view)
        loadSearches()
    }

    fun showAds(aSearchModel: SavedSearchModel) {
        val sellerId = extractSellerIdFromRawQuery(aSearchModel.rawQuery)
        if (sellerId != null) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the injected Context, which need
            // not be an Activity.
            val intent = authorNavigator.getStartIntent(context, sellerId, "", false)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val filter = savedSearchInteractor.getFilterByRawQuery(aSearchModel.rawQuery)
            eventTracker.logEvent(Event.SearchClick(Analytics.Page.FAVOURITE_SEARCHES, filter.category), AnalyticsType.ANALYTICS3)
            router.navigateTo(Screens.SavedListing(filter, ArrayList(aSearchModel.newAds), aSearchModel.id))
            loadSearches()
        }
    }

    // Returns the first "user_id" or "user_pk" query parameter that parses as an integer
    fun extractSellerIdFromRawQuery(rawQuery: String?): Int? =
            rawQuery
                    .orEmpty()
                    .substringAfter("?", "")
                    .split("&")
                    .map {
                        // Example: "?category=5&user_pk=abc&user_id=42" maps to null, null, 42 and
                        // yields 42; a query with no "?" gives a single empty part and so returns
                        // null.
                        val key = it.substringBefore("=")
                        // A part without "=" gets an empty value, which toIntOrNull turns into
                        // null.
                        val value = it.substringAfter("=", "")
                        when (key) {
                            "user_id", "user_pk" -> value.toIntOrNull()
                            else -> null
                        }
                    }.asSequence()
                    .filterNotNull()
                    .firstOrNull()

    /**
     * Only forwards the id to the view as a one-shot command; nothing is deleted here, because
     * deleteSavedSearch does that.
     */
    fun onDeleteSavedSearch(aId: Int) = viewState.onDelete(aId)

    fun deleteSavedSearch(id: Int) {
        // Failures are only logged; on completion the list is fetched again.
        connect(savedSearchInteractor.delete(id)
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onComplete = ::loadSearches))
    }

    fun refresh() {
        loadSearches()
    }

    fun onViewVisible() {
        loadSearches()
    }

    fun updateCounter(results: List<SavedSearchModel>) {
        // Receivers in the same process get the sum of newCount over all searches, which is 0 for
        // an empty list; for example, counts 2 and 3 send 5.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("com.syverix.bazaraki.NEW_AD_ACTION")
                        .putExtra("com.syverix.bazaraki.EXTRA_AD_COUNT", results.sumOf { it.newCount })
        )
    }

    fun loadSearches() {
        // hideLoading runs only in onSuccess, and view updates happen after observeOn has moved
        // the result to the UI scheduler.
        connect(savedSearchInteractor.loadFavoriteSearch().observeOn(schedulers.ui()).subscribeBy(
                onError = ErrorHandling::handleHttpError,
                onSuccess = {
                    viewState.hideLoading()

                    updateCounter(it)

                    if (it.isEmpty()) {
                        viewState.showEmpty()
                    } else {
                        viewState.showList(it)
                    }
                }
        ))
    }

    fun switchNotification(searchModel: SavedSearchModel) {
        // Sends the inverse of the model's current isPushActive, so true becomes false; the list
        // is then reloaded to show the stored value.
        connect(savedSearchInteractor.switchNotification(searchModel.id, !searchModel.isPushActive)
                .observeOn(schedulers.ui())
                .subscribeBy(
                        onError = ErrorHandling::handleHttpError,
                        onSuccess = {
                            Timber.v(it.toString())
                            loadSearches()
                        }
                ))
    }
}
