/*
 * Drives the seller card screen: it loads the seller profile on creation, maps it through the
 * presentation mapper into tab, items, about and contacts state, and then pages seller items with
 * filters and sorting. Every state change goes through update, which replaces the single uiState
 * snapshot and pushes it to the UI, while one-off actions such as navigation, sharing or dialing
 * are sent as Effect objects. Item loads share loadItemsJob, so a reset load or a refresh cancels
 * the one already running. The favorite flag is changed optimistically and rolled back if the call
 * fails, using the server for authorized users and a local anonymous service otherwise.
 */
package com.syverix.seller.card.internal.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.models.domain.ReviewsState
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import com.syverix.seller.card.domain.model.AboutSeller
import com.syverix.seller.card.domain.model.SellerCardException
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.usecase.CheckFavoriteSearchUseCase
import com.syverix.seller.card.domain.usecase.GetSellerItemsUseCase
import com.syverix.seller.card.domain.usecase.GetSellerProfileUseCase
import com.syverix.seller.card.domain.usecase.ToggleFavoriteSearchUseCase
import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService
import com.syverix.seller.card.internal.presentation.di.AuthorizationChecker
import com.syverix.seller.card.internal.presentation.di.FavoriteLimitReachedException
import com.syverix.seller.card.internal.presentation.mapper.SellerCardPresentationMapper
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.seller.card.internal.presentation.model.LoadError
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import com.syverix.seller.card.internal.presentation.navigation.MultiChoiceParams
import com.syverix.seller.card.internal.presentation.navigation.RangeParams
import com.syverix.seller.card.internal.presentation.navigation.SellerCardRoute
import com.syverix.seller.card.internal.presentation.navigation.SingleChoiceParams
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice
import com.syverix.storybook.modal.singleselect.sorting.SortingParams
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sellerId is the key for every use case and favorite call; analytics is nullable, and when it is
 * null the no-reviews impression is not sent.
 */
class SellerCardViewModel(
    val sellerId: Int,

    private val getSellerProfileUseCase: GetSellerProfileUseCase,
    private val getSellerItemsUseCase: GetSellerItemsUseCase,
    private val checkFavoriteSearchUseCase: CheckFavoriteSearchUseCase,
    private val toggleFavoriteSearchUseCase: ToggleFavoriteSearchUseCase,

    private val mapper: SellerCardPresentationMapper,

    private val authorizationChecker: AuthorizationChecker,
    private val sheetTexts: SellerCardSheetTexts,

    private val anonymousFavoriteService: AnonymousFavoriteService,
    private val dispatchers: DispatcherProvider,
    private val featureToggleProvider: FeatureToggleProvider,
    private val analytics: SellerCardAnalytics?,
) : BaseViewModel<SellerCardEvent, SellerCardState>() {

    /**
     * Holds the current items load or refresh; a reset load and a refresh cancel it before
     * starting, so a page from an earlier filter or sort request is not applied after a newer one.
     */
    private var loadItemsJob: Job? = null
    /**
     * Set while a favorite toggle runs; onFavoriteClicked ignores taps while this job is active.
     */
    private var toggleFavoriteJob: Job? = null

    /**
     * The one snapshot every handler reads; it is replaced only through update, so the stored copy
     * and the emitted state stay the same.
     */
    private var uiState: SellerCardState.UiState = SellerCardState.UiState()

    // Items-grid scroll position, kept so it can be restored on back-navigation.
    var savedScrollIndex: Int = 0
        private set
    var savedScrollOffset: Int = 0
        private set

    /**
     * Adverts whose no-reviews banner impression has already been tracked;
     * cleared whenever the items list is reloaded from the first page.
     */
    private val seenNoReviewsRender: MutableSet<Int> = mutableSetOf()

    /**
     * Arm of the no-reviews listing experiment. `null` = not yet resolved; resolved once
     * (in [resolveNoReviewsArm]) and then reused for the ViewModel's lifetime.
     */
    private var noReviewsInTest: Boolean? = null

    /**
     * The first items page, when the profile response carries one, arrives with the profile, so no
     * separate items load is started here.
     */
    init {
        loadSellerData()
    }

    /** Saves the items-grid scroll position so it can be restored on back-navigation. */
    fun saveScrollPosition(index: Int, offset: Int) {
        savedScrollIndex = index
        savedScrollOffset = offset
    }

    /**
     * Returns the live snapshot rather than a new default instance.
     */
    override fun getDefaultScreenState(): SellerCardState = uiState

    /**
     * OnRetry reloads the whole profile, while OnRetryItems reloads only the items from page one.
     */
    override fun processUIEvent(event: SellerCardEvent) {
        when (event) {
            is SellerCardEvent.OnBackClicked -> navigate(NavigationCommand.Back)
            is SellerCardEvent.OnFilterChipClicked -> onFilterChipClicked(event.filter)
            is SellerCardEvent.OnFilterChipCleared -> onFilterChipCleared(event.filter)
            is SellerCardEvent.HandleFastFilterResult -> handleFastFilterResult(event.fastFilter)
            is SellerCardEvent.HandleFilterSheetResult -> handleFilterSheetResult(event.slug, event.values, event.verboseValues)
            is SellerCardEvent.SortingChanged -> handleSortingChanged(event.sorting)
            is SellerCardEvent.OnAdvertClicked -> onAdvertClicked(event.advertId)
            is SellerCardEvent.OnAdvertShown -> onAdvertShown(event.advertId)
            is SellerCardEvent.OnContactClicked -> onContactClicked(event.contact)
            is SellerCardEvent.OnShareClicked -> onShareClicked()
            is SellerCardEvent.OnRetry -> loadSellerData()
            is SellerCardEvent.OnRetryItems -> loadSellerItems(reset = true)
            is SellerCardEvent.OnRefresh -> refreshSellerItems()
            is SellerCardEvent.OnAddSellerToFavoriteClicked -> onFavoriteClicked(event.newState)
            is SellerCardEvent.OnEMongoliaClicked -> onEMongoliaClicked()
            is SellerCardEvent.OnReviewClicked -> onAuthorReviewClicked()
            is SellerCardEvent.OnLoadMoreAdverts -> loadMoreAdverts()
            is SellerCardEvent.OnTabSelected -> onTabSelected(event.index)
        }
    }

    // Private

    private fun loadSellerData() {
        // Clears any earlier error and flags profile loading before the call, so a retry swaps the
        // error view for a loader.
        viewModelScope.launch {
            update(uiState.copy(isProfileLoading = true, error = null))
            // The use case runs on the IO dispatcher; the result is handled back in
            // viewModelScope, where uiState is read and written.
            val result = withContext(dispatchers.io) {
                getSellerProfileUseCase(sellerId)
            }
            // Tabs the mapper cannot map are dropped by mapNotNull, and About is dropped without
            // an about block, so the tab list can be shorter than data.tabs.
            result.onSuccess { data: SellerProfileData ->
                val tabs = data.tabs.mapNotNull(mapper::mapTab)
                    .filter { tab ->
                        // Drop About tab when API returned no about block
                        tab.type != SellerTabType.ABOUT_SELLER || data.about != null
                    }

                // Starts from the mapped first items page, or an empty SellerItemsState when the
                // profile has none, and in both cases attaches the items tab texts.
                val sellerItemsState = (data.sellerItems
                    ?.let { mapper.mapSellerItemsPage(it) }
                    ?: SellerItemsState())
                    .copy(sellerItemTexts = data.uiTexts?.sellerItemsTab)

                // Same pattern for About: the mapped block or an empty AboutSellerState, then the
                // about tab texts.
                val aboutState = (data.about
                    ?.let { dto: AboutSeller ->
                        mapper.mapAboutSeller(dto)
                    }
                    ?: AboutSellerState())
                        .copy(
                            aboutTabTexts = data.uiTexts
                                ?.aboutTab
                        )

                // Contacts the mapper returns null for are left out; the empty-tab text comes from
                // the response's ui texts and may be null.
                val contactItems = data.contacts.mapNotNull { mapper.mapContact(it) }
                val contactsState = ContactsState(
                    contacts = contactItems,
                    emptyContactsText = data.uiTexts?.contactsTab?.emptyTitle
                )

                val sellerInfo = data.seller

                // Example for sort: if the user picked a sort and then retried the profile,
                // uiState.sort is non-null and the backend's current value is ignored.
                update(
                    uiState
                        .copy(
                            isProfileLoading = false,
                            sellerInfo = sellerInfo,
                            tabs = tabs,
                            // Backend-derived current sort as the fallback whenever the user hasn't picked one.
                            sort = uiState.sort ?: data.sellerItems?.sorting?.current,
                            sellerItemsState = sellerItemsState,
                            aboutSellerState = aboutState,
                            contactsState = contactsState,
                            verificationBanner = data.verificationBanner,
                        )
                )

                // Favorite status is fetched only after a successful profile load, because
                // loadFavoriteStatus writes into sellerInfo, which is null before this update.
                loadFavoriteStatus()
            }.onFailure { throwable ->
                val isRetriable = (throwable as? SellerCardException)?.showRetry ?: true

                update(
                    uiState.copy(
                        isProfileLoading = false,
                        error = LoadError(
                            message = throwable.message.orEmpty(),
                            showRetry = isRetriable
                        )
                    )
                )
            }
        }
    }

    /**
     * reset = true loads page 1 and replaces the list; reset = false appends the next page to the
     * adverts already shown.
     */
    private fun loadSellerItems(reset: Boolean) {
        if (reset) {
            // A reset supersedes any running load or refresh and clears tracked impressions, so
            // adverts in the new list can be tracked again.
            loadItemsJob?.cancel()
            seenNoReviewsRender.clear()
        } else {
            // An ignored load-more must not replace the reference to the running job.
            val itemsState = uiState.sellerItemsState
            // Example: while isLoadingMore is true, a second scroll-to-end event returns here and
            // starts nothing.
            if (itemsState.isLoading || itemsState.isLoadingMore || !itemsState.hasMore) return
        }

        loadItemsJob = viewModelScope.launch {
            val currentState = uiState.sellerItemsState

            if (!reset && (currentState.isLoading || currentState.isLoadingMore || !currentState.hasMore)) {
                return@launch
            }

            // currentPage is the last page loaded: after pages 1 and 2, a load-more requests page
            // 3.
            val page = if (reset) 1 else currentState.currentPage + 1

            // A reset clears the adverts and the error and shows the full loader; a load-more
            // keeps both and shows only the footer loader.
            update(
                uiState.copy(
                    sellerItemsState = uiState.sellerItemsState.copy(
                        isLoading = reset,
                        isLoadingMore = !reset,
                        error = if (reset) null else uiState.sellerItemsState.error,
                        adverts = if (reset) emptyList() else uiState.sellerItemsState.adverts,
                    ),
                )
            )

            // Params are built from the current filters and sort, which the filter and sort
            // handlers write before calling here, so the request reflects the latest pick.
            val result = withContext(dispatchers.io) {
                val params = mapper.buildFiltersMap(uiState.sellerItemsState.filters)
                getSellerItemsUseCase(sellerId, page, uiState.sort, params)
            }

            // ensureActive drops the result when this job was cancelled by a newer reset or
            // refresh while the request was in flight.
            result.onSuccess { pageDto: SellerItemsPage ->
                ensureActive()

                // currentState was read when the coroutine started, so only a reset made while
                // state had no filters takes both filters and sorting choices from resolveSorting.
                val (updatedFilters, updatedChoices) = if (reset && currentState.filters.isEmpty()) {
                    // Initial full load — reset filters from API
                    val fastFilters = pageDto.fastFilters.map { mapper.mapToLegacyFastFilter(it) }
                    mapper.resolveSorting(fastFilters, pageDto)
                } else {
                    // Incremental page or filter change: merge the new API filters into the current ones
                    // and keep the current sorting choices.
                    val fastFilters = pageDto.fastFilters.map { mapper.mapToLegacyFastFilter(it) }
                    val preserved = mapper.mergeVerboseValues(uiState.sellerItemsState.filters, fastFilters)
                    preserved to uiState.sellerItemsState.sortingChoices
                }

                // Same fallback as loadSellerData: prefer the user's pick, else backend current.
                val resolvedSort = uiState.sort ?: pageDto.sorting?.current

                // hasMore follows the next link: a page with next == null ends paging, and
                // currentPage becomes the page just loaded.
                update(
                    uiState.copy(
                        sort = resolvedSort,
                        sellerItemsState = uiState.sellerItemsState.copy(
                            adverts = if (reset) {
                                pageDto.results
                            } else {
                                // Example: with 20 adverts shown and a 20-item page 2, the list
                                // grows to 40 in server order.
                                uiState.sellerItemsState.adverts + pageDto.results
                            },
                            filters = updatedFilters,
                            sortingChoices = updatedChoices,
                            isLoading = false,
                            isLoadingMore = false,
                            hasMore = pageDto.next != null,
                            currentPage = page,
                        ),
                    )
                )
            }.onFailure { throwable ->
                ensureActive()

                // A failed first page shows a retriable error; a failed load-more keeps the loaded
                // adverts and leaves currentPage unchanged, so the next scroll requests the same
                // page again.
                update(
                    uiState.copy(
                        sellerItemsState = uiState.sellerItemsState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = if (reset) LoadError(
                                message = throwable.message.orEmpty(),
                                showRetry = true
                            ) else null,
                        ),
                    )
                )
            }
        }
    }

    private fun onTabSelected(index: Int) {
        // Reselecting the current tab does nothing.
        if (index == uiState.selectedTabIndex) return

        update(uiState.copy(selectedTabIndex = index))
        loadTabContent(index)
    }

    private fun loadTabContent(tabIndex: Int) {
        // An index outside the current tab list loads nothing.
        val tab = uiState.tabs.getOrNull(tabIndex) ?: return

        when (tab.type) {
            SellerTabType.SELLER_ITEMS -> {
                // Items load on the tab's first visit only when the list is empty and no load is
                // running; About and Contacts come with the profile.
                if (uiState.sellerItemsState.adverts.isEmpty() &&
                    !uiState.sellerItemsState.isLoading
                ) {
                    loadSellerItems(reset = true)
                }
            }

            SellerTabType.ABOUT_SELLER -> {
                // About data already loaded from seller profile
            }

            SellerTabType.CONTACTS -> {
                // Contacts data already loaded from seller profile
            }
        }
    }

    /**
     * The arm is resolved before the banner text check, so any shown no-reviews advert can trigger
     * the toggle read and the state mirror, even with no banner text.
     */
    private fun onAdvertShown(advertId: Int) {
        val advert = uiState.sellerItemsState.adverts
            .firstOrNull { it.id == advertId }
            ?: return
        // Only tracked for adverts without reviews and when the experiment arm is on.
        if (advert.reviewsSummary?.reviewsState != ReviewsState.NO_REVIEWS) return
        if (!resolveNoReviewsArm()) return
        // The impression fires only when there is a banner text to show.
        val banner = advert.reviewsSummary?.totalReviewsLabel
        if (banner.isNullOrBlank()) return
        // One impression per advert until the items list is reloaded.
        if (!seenNoReviewsRender.add(advertId)) return
        analytics?.trackNoReviewsBannerRender(advertId = advertId, adCategory = null)
    }

    /**
     * Builds sheet parameters from the chip's current values; filter types not listed below do
     * nothing.
     */
    private fun onFilterChipClicked(fastFilter: FastFilter) {
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> navigateTo(
                route = SellerCardRoute.SingleChoiceSheet(
                    SingleChoiceParams(
                        slug = fastFilter.slug,
                        keys = fastFilter.choices.keys.toList(),
                        labels = fastFilter.choices.values.toList(),
                        selected = fastFilter.values.firstOrNull(),
                        title = fastFilter.name,
                    )
                )
            )

            FilterType.MULTIPLE_CHOICE -> navigateTo(
                route = SellerCardRoute.MultiChoiceSheet(
                    MultiChoiceParams(
                        slug = fastFilter.slug,
                        keys = fastFilter.choices.keys.toList(),
                        labels = fastFilter.choices.values.toList(),
                        selectedKeys = fastFilter.values.filterNotNull(),
                        title = fastFilter.name,
                        applyText = sheetTexts.filterApplyText,
                        resetText = sheetTexts.filterResetText,
                    )
                )
            )

            FilterType.RANGE -> {
                // Range values are positional: index 0 is the lower bound and index 1 the upper,
                // with a missing or null bound shown as an empty field. Example: values ["100",
                // null] opens with from "100" and an empty to.
                val fromValue = fastFilter.values.getOrNull(0).orEmpty()
                val toValue = fastFilter.values.getOrNull(1).orEmpty()
                navigateTo(
                    route = SellerCardRoute.RangeSheet(
                        RangeParams(
                            slug = fastFilter.slug,
                            title = fastFilter.name,
                            unit = fastFilter.measureUnit,
                            from = fromValue,
                            to = toValue,
                            fromPlaceholder = sheetTexts.fromPlaceholder,
                            toPlaceholder = sheetTexts.toPlaceholder,
                            applyText = sheetTexts.filterApplyText,
                            resetText = sheetTexts.filterResetText,
                        )
                    )
                )
            }

            FilterType.OPTIONS_RANGE -> {
                // Option ranges are not routed; the screen gets the whole filter in an effect and
                // shows the sheet itself.
                sendStateToUi(SellerCardState.Effect.ShowOptionRangeBottomSheet(fastFilter))
            }

            FilterType.SORTING -> {
                val currentSort = uiState.sellerItemsState.sortingChoices
                navigateTo(
                    route = SellerCardRoute.SortingSheet(
                        SortingParams(
                            choices = currentSort,
                            selected = currentSort.firstOrNull { it.value == uiState.sort },
                            title = sheetTexts.sortingTitle,
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    private fun loadFavoriteStatus() {
        // Failures are ignored here, so the favorite flag keeps the value mapped from the profile
        // if the check fails.
        viewModelScope.launch {
            checkIsFavorite().onSuccess { isFavorite ->
                update(
                    uiState.copy(
                        sellerInfo = uiState.sellerInfo?.copy(
                            isFavorite = isFavorite
                        )
                    )
                )
            }
        }
    }

    private fun onFavoriteClicked(newState: Boolean) {
        // A tap while a toggle is running is ignored, and so is a tap before sellerInfo has
        // loaded.
        if (toggleFavoriteJob?.isActive == true) return

        // currentFavorite is captured before the optimistic write so a failure can restore it.
        val currentFavorite = uiState.sellerInfo?.isFavorite ?: return

        // Optimistically update UI
        update(uiState.copy(sellerInfo = uiState.sellerInfo?.copy(isFavorite = newState)))

        toggleFavoriteJob = viewModelScope.launch {
            val result = toggleFavorite(newState)

            // Example: the flag shows false, the user taps to true and the call fails; the flag
            // goes back to false and an error effect is sent, with FavoriteLimitReachedException
            // getting its own effect carrying its message.
            if (result.isFailure) {
                // Revert on failure
                update(uiState.copy(sellerInfo = uiState.sellerInfo?.copy(isFavorite = currentFavorite)))
                val error = result.exceptionOrNull()
                if (error is FavoriteLimitReachedException) {
                    sendStateToUi(SellerCardState.Effect.ShowFavoriteLimitReached(error.message.orEmpty()))
                } else {
                    sendStateToUi(SellerCardState.Effect.ShowFavoriteError)
                }
            }
        }
    }

    /**
     * Authorized users are checked through the use case; anonymous users read the local service,
     * wrapped as success so both paths return a Result.
     */
    private suspend fun checkIsFavorite(): Result<Boolean> = if (authorizationChecker.isUserAuthorized()) {
        checkFavoriteSearchUseCase(sellerId)
    } else {
        Result.success(anonymousFavoriteService.isFavorite(sellerId))
    }

    /**
     * map { } drops the use case's payload so both branches yield Result<Unit>; the anonymous
     * branch returns the service's Result as is.
     */
    private suspend fun toggleFavorite(favorite: Boolean): Result<Unit> = if (authorizationChecker.isUserAuthorized()) {
        toggleFavoriteSearchUseCase(sellerId, favorite).map { }
    } else {
        if (favorite) {
            anonymousFavoriteService.saveFavorite(sellerId)
        } else {
            anonymousFavoriteService.removeFavorite(sellerId)
        }
    }

    private fun onShareClicked() {
        // Sharing does nothing until a profile with a share link has loaded.
        val link = uiState.sellerInfo?.shareLink ?: return
        sendStateToUi(SellerCardState.Effect.ShareSeller(link))
    }

    private fun onEMongoliaClicked() {
    }

    private fun onAuthorReviewClicked() {
    }

    /**
     * Reloads page one with the current filters and sort, but unlike a reset load it keeps the
     * current adverts visible until the new page arrives and leaves filters and sorting choices as
     * they are.
     */
    private fun refreshSellerItems() {
        loadItemsJob?.cancel()
        seenNoReviewsRender.clear()
        loadItemsJob = viewModelScope.launch {
            update(
                uiState.copy(
                    sellerItemsState = uiState.sellerItemsState.copy(
                        isRefreshing = true,
                        isLoading = false,
                        isLoadingMore = false,
                    )
                )
            )

            val result = withContext(dispatchers.io) {
                val params = mapper.buildFiltersMap(uiState.sellerItemsState.filters)
                getSellerItemsUseCase(sellerId, 1, uiState.sort, params)
            }

            result
                .onSuccess { pageDto ->
                    update(
                        uiState.copy(
                            sellerItemsState = uiState.sellerItemsState.copy(
                                adverts = pageDto.results,
                                isRefreshing = false,
                                hasMore = pageDto.next != null,
                                currentPage = 1
                            )
                        )
                    )
                }
                .onFailure {
                    // A failed refresh only hides the indicator; the old list stays.
                    update(uiState.copy(sellerItemsState = uiState.sellerItemsState.copy(isRefreshing = false)))
                }
        }
    }

    private fun loadMoreAdverts() {
        loadSellerItems(reset = false)
    }

    private fun onAdvertClicked(advertId: String) {
        sendStateToUi(SellerCardState.Effect.OnAdvertClicked(advertId))
    }

    /**
     * Resolves the no-reviews listing experiment arm once and reuses it afterwards.
     * When the arm is on, it is also mirrored onto [SellerItemsState.noReviewsInTest].
     */
    private fun resolveNoReviewsArm(): Boolean {
        // The toggle provider is read only while noReviewsInTest is null; after that the cached
        // arm is returned.
        val arm = noReviewsInTest ?: featureToggleProvider.isExperimentEnabled(
            toggle = FeatureToggle.PostHog.NoReviewsListingBanner,
        ).also { noReviewsInTest = it }
        // The mirror flag is written once, only when the arm is on and not yet set, so later
        // impressions emit no extra states.
        if (arm && !uiState.sellerItemsState.noReviewsInTest) {
            update(
                uiState.copy(
                    sellerItemsState = uiState.sellerItemsState.copy(noReviewsInTest = true),
                ),
            )
        }
        return arm
    }

    private fun onContactClicked(contact: ContactItem) {
        // LOCATION and ADDRESS share one effect; each effect gets the contact value as is.
        when (contact.type) {
            ContactType.PHONE -> sendStateToUi(SellerCardState.Effect.DialPhone(contact.value))
            ContactType.EMAIL -> sendStateToUi(SellerCardState.Effect.SendEmail(contact.value))
            ContactType.WEBSITE -> sendStateToUi(SellerCardState.Effect.OpenUrl(contact.value))
            ContactType.LOCATION, ContactType.ADDRESS -> sendStateToUi(SellerCardState.Effect.OpenAddress(contact.value))
        }
    }

    private fun navigateTo(route: SellerCardRoute) {
        sendStateToUi(
            SellerCardState.Effect.NavigateTo(route)
        )
    }

    private fun onFilterChipCleared(fastFilter: FastFilter) {
        // Clearing keeps the two-slot shape with both slots null, matching the positional range
        // values read by onFilterChipClicked, and drops the display labels before items reload
        // from page one.
        val updatedFilters = uiState.sellerItemsState.filters.map { filter ->
            if (filter.slug == fastFilter.slug) {
                filter.copy(values = listOf(null, null), verboseValues = emptyList())
            } else {
                filter
            }
        }
        update(
            uiState.copy(
                sellerItemsState = uiState.sellerItemsState.copy(
                    filters = updatedFilters,
                )
            )
        )
        loadSellerItems(reset = true)
    }

    private fun handleSortingChanged(sorting: SortingChoice) {
        // Setting sort before the reload makes the reset request use it, and it then wins over the
        // backend's current sort.
        update(uiState.copy(sort = sorting.value))
        loadSellerItems(reset = true)
    }

    /**
     * Replaces the filter with the same slug by the returned one and reloads the items.
     */
    private fun handleFastFilterResult(fastFilter: FastFilter) {
        // If no filter has that slug the list is unchanged, but the reload still runs.
        val updatedFilters = uiState.sellerItemsState.filters.map { filter ->
            if (filter.slug == fastFilter.slug) fastFilter else filter
        }
        update(
            uiState.copy(
                sellerItemsState = uiState.sellerItemsState.copy(
                    filters = updatedFilters,
                )
            )
        )
        loadSellerItems(reset = true)
    }

    private fun handleFilterSheetResult(slug: String, values: List<String>, verboseValues: List<String>) {
        // values and verboseValues replace the old ones as given, and the order of the filter list
        // is kept.
        val updatedFilters = uiState.sellerItemsState.filters.map { filter ->
            if (filter.slug == slug) {
                filter.copy(values = values, verboseValues = verboseValues)
            } else {
                filter
            }
        }
        update(
            uiState.copy(
                sellerItemsState = uiState.sellerItemsState.copy(
                    filters = updatedFilters,
                )
            )
        )
        loadSellerItems(reset = true)
    }

    /**
     * Every state write goes through here, and callers read uiState right after each update, so
     * the next step sees the state just emitted.
     */
    private fun update(state: SellerCardState.UiState) {
        uiState = state
        sendStateToUi(state)
    }
}
