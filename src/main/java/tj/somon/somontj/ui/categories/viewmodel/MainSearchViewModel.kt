/*
 * Drives the main search screen's list, starting with the user's recent searches and, while the
 * user types, switching to suggested rubrics and titles. Recent-search and suggestion requests
 * share one CompositeDisposable, and each removes the other's subscription first, so only the
 * latest request posts to items. Tapping a recent search rebuilds its AdFilter, resolving any
 * saved locations, and emits it through searchesLiveData. loadingState is set around the location
 * lookups.
 */
package tj.somon.somontj.ui.categories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.extensions.async
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.Divider
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem
import tj.somon.somontj.ui.filter.AdFilter

class MainSearchViewModel @Inject constructor(
    private val advertInteractor: AdvertInteractor,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val locationFilterRepository: LocationFilterRepository,
    private val prefManager: PrefManager,
) : ViewModel() {

    /**
     * Holds every Rx subscription; remove() also disposes the removed subscription, which is how
     * stale requests are cancelled.
     */
    private val compositeDisposable = CompositeDisposable()
    private var searchesDisposable: Disposable? = null
    private var queryDisposable: Disposable? = null
    private var searches: List<ScreenItem> = listOf()

    val items = MutableLiveData<List<ScreenItem>>()
    val searchesLiveData = SingleLiveEvent<AdFilter>()
    val loadingState = SingleLiveEvent<Boolean>()

    init {
        // Runs on creation, so the recent searches load before any typing.
        loadRecentSearches()
    }

    fun loadRecentSearches() {
        // Cancels a pending suggestion lookup, so its result cannot replace the recent list after
        // this call.
        queryDisposable?.let { compositeDisposable.remove(it) }
        searchesDisposable?.let { compositeDisposable.remove(it) }
        searchesDisposable = advertInteractor.recentSearches()
            .subscribeBy { searches ->
                val items = searches.map { RecentSearchItem(it) }
                this.searches = items
                // Uses postValue because the emission may arrive off the main thread.
                this.items.postValue(items)
            }
        compositeDisposable.add(searchesDisposable!!)
    }

    fun querySuggested(query: String) {
        // An emptied query field returns the list to the recent searches.
        if (query.isEmpty())
            loadRecentSearches()
        else {
            searchesDisposable?.let { compositeDisposable.remove(it) }
            queryDisposable?.let { compositeDisposable.remove(it) }
            // A new keystroke disposes this chain during its 500 ms delay, so only a pause in
            // typing reaches querySuggested. Queries under 3 characters then complete without
            // emitting, which leaves the list unchanged.
            queryDisposable = Single.just(query)
                .delay(500, TimeUnit.MILLISECONDS)
                .filter { query -> query.length >= 3 }
                .toObservable()
                .distinctUntilChanged()
                .flatMapSingle { advertInteractor.querySuggested(it) }
                .subscribeBy(
                    onError = { },
                    onNext = { suggested ->

                        val list = mutableListOf<ScreenItem>()
                        val rubrics = if (suggested.rubrics.size > 4) suggested.rubrics.subList(
                            0,
                            4
                        ) else suggested.rubrics
                        list.addAll(rubrics.map { SuggestedItem(query, it) })
                        val titles = suggested.titles
                            .also { it.toMutableList().addAll(it) }
                            .let { if (it.size > 6) it.subList(0, 6) else it }
                        if (titles.isNotEmpty()) list.add(Divider)
                        list.addAll(titles.map { TitlesItem(it) })

                        items.postValue(list)
                    }
                )
        }
        // Registered so that onCleared disposes a lookup that is still waiting or running.
        queryDisposable?.let { compositeDisposable += it }
    }




    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onSearchClick(searches: RecentSearches) {
        viewModelScope.launch {
            // Rebuilds the saved filter from the search's friendlyUrl.
            val filter = savedSearchInteractor.getFilterByRawQuery(searches.friendlyUrl)
            val locations = filter.locationFilter.selectedLocationFilters
            // Without saved locations, the filter is posted as it is and no loading state is
            // emitted.
            if (locations.isEmpty()) {
                searchesLiveData.postValue(filter)
                return@launch
            }

            loadingState.postValue(true)

            // Resolve every selected location in parallel
            val locationFilters = locations.map {
                async {
                    locationFilterRepository.getLocation(it.id)
                }
            }.awaitAll()

            val table = LocationFilterTable()
            // Locations returned as null are skipped, so the built filter can hold fewer locations
            // than were saved.
            locationFilters.forEach { if (it != null) table.add(it) }

            val adFilter = AdFilter.Builder().withFilter(filter).withLocationFilter(table).build()

            loadingState.postValue(false)

            searchesLiveData.postValue(adFilter)
        }
    }

}
