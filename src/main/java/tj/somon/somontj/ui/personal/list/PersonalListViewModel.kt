/*
 * Runs one tab of the user's own adverts list: it requests pages of adverts from the personal
 * repository on the IO dispatcher, adds each page to a local list and pushes list items to the
 * screen through updateUiState. Screen events come in through processUIEvent and lead to a
 * refresh, the next page, an in-place patch of one changed advert, or a fetch of one advert by id
 * for sharing. The adverts list, currentPage and the per-tab counts are shared by these paths and
 * are only changed on the main thread. Each new request cancels the job still held from the
 * previous one.
 */
package tj.somon.somontj.ui.personal.list

import com.syverix.bazaraki.R
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.xwray.groupie.Group
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.updateFrom
import tj.somon.somontj.model.personal.MyAds
import tj.somon.somontj.ui.personal.list.PersonalListEvent.AdvertChanged
import tj.somon.somontj.ui.personal.list.PersonalListEvent.ItemChanged
import tj.somon.somontj.ui.personal.list.PersonalListEvent.LoadMore
import tj.somon.somontj.ui.personal.list.PersonalListEvent.Refresh
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.EndOfListAchieved
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.Loading
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.NewAd
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.OpenAd
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.ScrollToTop
import tj.somon.somontj.ui.personal.list.PersonalListState.Effect.ShareChangedItem
import tj.somon.somontj.ui.personal.list.PersonalListState.UiState
import tj.somon.somontj.ui.personal.list.items.AddAdItem
import tj.somon.somontj.ui.personal.list.items.PersonalAdItem
import tj.somon.somontj.ui.personal.list.items.PersonalAdLoadingItem
import tj.somon.somontj.ui.personal.list.items.ProgressItem
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.ui.personal.list.util.AdvertStatus.ACTIVE_TAB
import tj.somon.somontj.ui.personal.list.util.AdvertStatus.ALL_TAB
import tj.somon.somontj.ui.personal.list.util.AdvertStatus.DELETED_TAB
import tj.somon.somontj.ui.personal.list.util.AdvertStatus.HIDDEN_TAB
import tj.somon.somontj.ui.personal.list.util.AdvertStatus.MODERATING_TAB

/**
 * Number of placeholder rows shown while the list has nothing to display.
 */
private const val ITEMS_LOADING_COUNT = 4

class PersonalListViewModel @AssistedInject constructor(
    private val personalRepository: PersonalRepository,
    private val resourceManager: ResourcesProvider,
    private val advertInteractor: AdvertInteractor,
    private val dispatchers: DispatcherProvider,
    @Assisted private val tab: AdvertStatus
) : BaseViewModel<PersonalListEvent, PersonalListState>() {

    @AssistedFactory
    interface Factory {
        fun create(tab: AdvertStatus): PersonalListViewModel
    }

    /**
     * Maps a tab id to the count from its last response, which is passed back as aCount on the
     * next request; removing the entry makes the next request send 0.
     */
    private val loadedAdsCountToTab = mutableMapOf<Int, Int>()
    /**
     * All adverts loaded so far across pages, in display order; every rebuild of the list items
     * maps from this list.
     */
    private var adverts: MutableList<AdItem> = mutableListOf()

    /**
     * Next page to request; it goes up after each successful response and is reset to 1 only in
     * updateAds.
     */
    private var currentPage = 1
    private var adsObservable: RealmResults<AdItem>? = null
    /**
     * Last state sent to the screen, used as the base for each copy.
     */
    private var uiState: UiState = UiState()

    /**
     * Held so that a new load or onCleared can cancel a request still running.
     */
    private var adsRequestJob: Job? = null

    init {
        loadAdsByTab(tab)
    }

    override fun processUIEvent(event: PersonalListEvent) {
        // Wrapping the when in let makes it an expression, so the compiler requires every event
        // type to be handled.
        when (event) {
            Refresh -> refresh()
            LoadMore -> loadMore()
            is AdvertChanged -> handleItemChanges(event.ad)
            is ItemChanged -> loadAdvertById(event.id)
        }.let { }
    }

    override fun getDefaultScreenState(): PersonalListState = UiState()

    private fun refresh() {
        adverts.clear()
        loadedAdsCountToTab.remove(tab.tabId)
        updateAds(tab)
    }

    fun loadAdsByTab(tab: AdvertStatus) {
        loadedAdsCountToTab.remove(tab.tabId)
        loadPage(tab)
    }

    /**
     * A load-more keeps the refresh indicator off, and placeholders appear only when no items are
     * shown, so loaded rows stay visible.
     */
    private fun loadPage(tab: AdvertStatus, isLoadMore: Boolean = false) {
        if (!isLoadMore)
            sendStateToUi(Loading(isRefreshing = true))
        if (uiState.items.isEmpty())
            updateUiState(uiState.copy(items = buildLoadingItems()))
        loadAds(currentPage, tab)
    }

    private fun loadAds(page: Int, tab: AdvertStatus) {
        // A tab with no stored count sends 0.
        val count = loadedAdsCountToTab[tab.tabId] ?: 0
        adsRequestJob?.cancel()
        adsRequestJob = launch(
            context = dispatchers.io,
            onError = { handleFailureResponse(it) }
        ) {
            // ALL_TAB sends a null status and every other tab sends its own status, 25 adverts per
            // page.
            val myAds = personalRepository.myAdvertises(
                aPageSize = 25,
                aPage = page,
                aStatus = if (tab == ALL_TAB) null else tab.status,
                aCount = count
            )
            // currentPage and the state are changed on the main thread, the same thread the event
            // handlers use.
            withContext(Dispatchers.Main) {
                currentPage++
                handleSuccessResponse(myAds, tab.tabId)
            }
        }
    }

    private fun handleSuccessResponse(myAds: MyAds, tabId: Int) {
        loadedAdsCountToTab[tabId] = myAds.count
        sendStateToUi(Loading(isRefreshing = false))
        // For example, a count of 0 on the all or active tab replaces the list with one add-advert
        // row, while on any other tab nothing is added. Otherwise the page is appended and every
        // row is rebuilt from the whole list.
        if (myAds.count == 0 && (tabId == ALL_TAB.tabId || tabId == ACTIVE_TAB.tabId))
            updateUiState(uiState.copy(items = listOf(buildAdAddItem())))
        else {
            adverts.addAll(myAds.results)
            updateUiState(uiState.copy(items = adverts.map { buildAdItem(it) }))
        }
        // When there is no next page the screen is told to stop asking for more.
        if (!myAds.hasNext)
            sendStateToUi(EndOfListAchieved)
    }

    private fun handleFailureResponse(throwable: Throwable) {
        // All rows are replaced by one full-screen error whose retry loads the current page again.
        Timber.e(throwable)
        sendStateToUi(Loading(isRefreshing = false))
        updateUiState(uiState.copy(items = listOf(buildLoadingErrorItem())))
    }

    /**
     * Clicking the row sends OpenAd with the advert id.
     */
    private fun buildAdItem(item: AdItem): Group = PersonalAdItem(item)
    { sendStateToUi(OpenAd(item.id)) }

    private fun buildLoadingItems(): List<Group> = List(ITEMS_LOADING_COUNT) { buildAdLoadingItem() }

    private fun buildAdLoadingItem(): Group = PersonalAdLoadingItem()

    private fun buildAdAddItem(): Group = AddAdItem { sendStateToUi(NewAd) }

    /**
     * Always goes back to page 1 and shows placeholders. refresh clears adverts first, so the
     * first page does not add to the old rows.
     */
    fun updateAds(tab: AdvertStatus) {
        currentPage = 1
        sendStateToUi(Loading(isRefreshing = true))
        updateUiState(uiState.copy(items = buildLoadingItems()))
        loadAds(currentPage, tab)
    }

    private fun buildLoadingErrorItem(): Group =
        CommonFullScreenErrorItem(description = resourceManager.getString(R.string.error_server_s)) { loadAds(currentPage, tab) }

    /**
     * Keeps only advert rows, dropping placeholders, error or add rows and any earlier progress
     * row, then adds one progress row. A successful response removes it by rebuilding from
     * adverts.
     */
    private fun loadMore() {
        loadPage(tab, true)
        updateUiState(
            uiState.copy(
                items = uiState.items
                    .filterIsInstance<PersonalAdItem>()
                    .plus(ProgressItem())
            )
        )
    }

    private fun loadAdvertById(id: Int) {
        // The result is forced non-null before being sent for sharing. Errors are only logged.
        advertInteractor.getMyAd(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }) { sendStateToUi(ShareChangedItem(it!!)) }
            .connect()
    }

    private fun handleItemChanges(myAdvert: MyAdvert) {
        val index = adverts.indexOfFirst { it.id == myAdvert.id }
        val tabStatus = AdvertStatus.fromTabID(tab.tabId)
        val isActiveTab = tabStatus == ACTIVE_TAB
        val isHiddenTab = tabStatus == HIDDEN_TAB
        val isAllTab = tabStatus == ALL_TAB
        val isDeletedTab = tabStatus == DELETED_TAB
        // An advert belongs here when its status equals the tab's status, or, on the deleted tab,
        // when it is flagged deleted.
        val belongsToTab = myAdvert.status == tab.status || (isDeletedTab && myAdvert.isDeleted)
        val isActiveOrModerating = myAdvert.status == MODERATING_TAB.status || myAdvert.status == ACTIVE_TAB.status
        when {
            index == -1 -> {
                // An advert not yet listed is added at the top if it belongs to this tab, or if it
                // is under moderation and this is the active tab.
                if ((isActiveTab && myAdvert.status == MODERATING_TAB.status) || belongsToTab)
                    insertItem(myAdvert)
            }
            // The active tab keeps active and moderating adverts updated and drops any other
            // status.
            isActiveTab -> {
                if (isActiveOrModerating)
                    updateItem(index, myAdvert)
                else
                    removeItem(index)
            }
            // The hidden tab drops an advert once it is deleted.
            isHiddenTab && myAdvert.isDeleted -> removeItem(index)
            else -> {
                when {
                    // The all tab always updates the advert in place. Other tabs update it while
                    // it still belongs and remove it otherwise.
                    isAllTab || belongsToTab -> updateItem(index, myAdvert)
                    else -> removeItem(index)
                }
            }
        }
    }

    private fun insertItem(myAdvert: MyAdvert) {
        // The new advert goes in at index 0, and ScrollToTop brings it into view.
        adverts.add(0, AdItem().updateFrom(myAdvert))
        buildAdvertsAndUpdate()
        sendStateToUi(ScrollToTop)
    }

    private fun removeItem(index: Int) {
        adverts.removeAt(index)
        buildAdvertsAndUpdate()
    }

    private fun updateItem(index: Int, myAdvert: MyAdvert) {
        val oldValue = adverts[index]
        val updatedAdItem = AdItem().updateFrom(myAdvert)
        // The old location is always kept, and the old currency is kept whenever the new one is
        // null or empty.
        updatedAdItem.location = oldValue.location
        if (updatedAdItem.currency.isNullOrEmpty()) updatedAdItem.currency = oldValue.currency
        adverts[index] = updatedAdItem
        buildAdvertsAndUpdate()
    }

    private fun buildAdvertsAndUpdate() {
        updateUiState(uiState.copy(items = adverts.map { ad -> buildAdItem(ad) }))
    }

    private fun updateUiState(state: UiState) {
        // Stored before sending, so the next copy builds on this state.
        uiState = state
        sendStateToUi(state)
    }

    override fun onCleared() {
        adsObservable?.removeAllChangeListeners()
        // Cancels any request still running so it cannot deliver after the view model is cleared.
        adsRequestJob?.cancel()
        super.onCleared()
    }
}
