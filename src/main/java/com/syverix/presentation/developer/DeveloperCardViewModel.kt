/*
 * Drives a developer's profile screen. It loads the developer's info blocks together with the
 * first page of their new buildings, turns both into one list of Groupie groups, and pushes states
 * and one-shot effects to the UI. Mutable fields hold the current filter, the fast-filter items,
 * the info blocks, the next-page link and the general contacts; each load writes them and later
 * events read them. Fast-filter taps go through one inner listener that opens choice screens as
 * effects. Results and clears come back to rewrite the filter query and reload the listing from
 * its first page, and paging appends items while the next link is non-empty.
 */
package com.syverix.presentation.developer

import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.BlockHeaderItem
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.ContactItem
import com.syverix.coreui.items.IconVisibilityMode
import com.syverix.coreui.items.ListEmptyScreenItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingLoadingItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardFeatureItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperCardHeaderItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperCardInfoLoadingItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperDescriptionItem
import com.syverix.coreui.items.newbuilding.developer.DeveloperFastFilterBlock
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.developer.DeveloperBlockType
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType.MULTIPLE_CHOICE
import com.syverix.models.domain.FilterType.OPTIONS_RANGE
import com.syverix.models.domain.FilterType.RANGE
import com.syverix.models.domain.FilterType.SINGLE_CHOICE
import com.syverix.presentation.developer.DeveloperCardState.Effect
import com.syverix.presentation.developer.DeveloperCardState.UiState
import com.syverix.presentation.newbuilding.isExperimentSecondIncrementEnabled
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.coreui.items.BlockHeaderLoadingItem
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.aldenex.coreui.items.newbuilding.developer.DeveloperCardTextLoadingItem
import com.xwray.groupie.Group

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

/**
 * Hilt creates this through the assisted factory, so the glide helper and the developer are
 * supplied at creation time while the repository and providers come from injection.
 */
@HiltViewModel(assistedFactory = DeveloperCardViewModel.Factory::class)
class DeveloperCardViewModel @AssistedInject constructor(
    @Assisted private val glide: GlideSyverix,
    @Assisted private val developer: Developer,
    private val repository: NewBuildingRepository,
    private val systemProvider: SystemProvider,
    private val resources: ResourcesProvider,
    featureToggleProvider: FeatureToggleProvider,
) : BaseViewModel<DeveloperCardEvent, DeveloperCardState>() {

    /**
     * Computed once at construction as the OR of two experiment checks on the same toggle; every
     * listing item built later receives this same value.
     */
    private val isRedesignEnabled: Boolean =
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign) ||
            featureToggleProvider.isExperimentSecondIncrementEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign)

    @AssistedFactory
    interface Factory {
        // Dagger matches assisted parameters by type, so the Developer argument fills the
        // developer constructor parameter even though it is named filter here.
        fun create(
            filter: Developer,
            glide: GlideSyverix,
        ): DeveloperCardViewModel
    }

    /**
     * The first state shows the developer header taken from the passed Developer plus skeleton
     * rows, so the screen has content before any response arrives.
     */
    private var uiState = UiState(items = getStartLoadingItems(developer))
    /**
     * Starts empty; fast-filter results and clears replace it with copies, and every later
     * first-page request is made with it.
     */
    private var filter = ListingFilter()
    /**
     * Mutable so a single entry can be swapped by index when a result or clear arrives; it is
     * rebuilt from every loaded page.
     */
    private var fastFilters: MutableList<FastFilterItem> = mutableListOf()
    /**
     * The last loaded info blocks, reused to rebuild the header part of the list on filtered
     * reloads and to find the PREVIEW block for contact detail.
     */
    private var blocks: List<DeveloperBlock> = emptyList()
    /**
     * Null or empty means no further page is requested.
     */
    private var nextPage: String? = null
    /**
     * One shared instance is handed to every FastFilterItem, so all chips route their taps back
     * into this view model.
     */
    private val fastFilterListener = DevCardFastFilterClickListener()
    /**
     * Set only while info items are built from a GENERAL_CONTACTS block, so call and more-actions
     * taps before the first successful load see null.
     */
    private var contacts: NewBuildingContact? = null

    init {
        // Property initializers run in declaration order before this block, so uiState and filter
        // already exist when the first request starts.
        loadContent(developer)
    }

    /**
     * Returns whatever uiState holds at call time; paths that only call sendStateToUi without
     * assigning uiState leave it unchanged.
     */
    override fun getDefaultScreenState() = uiState

    override fun processUIEvent(event: DeveloperCardEvent) {
        when (event) {
            is DeveloperCardEvent.Back -> {
                navigate(NavigationCommand.Back)
            }

            // With no contacts loaded, or no phone among them, this falls back to the
            // contact-detail effect instead of dialing.
            DeveloperCardEvent.CallClick -> handleCallClick(contacts)
            DeveloperCardEvent.MoreActionClick -> showContactDetail(contacts)
            // Paging guard: a null or empty link means nothing is requested, for example after a
            // page whose next was empty; otherwise the next page is appended using the current
            // filter.
            DeveloperCardEvent.FetchNewBuildings -> if ((nextPage ?: "").isNotEmpty()) loadNewBuildingList(filter, nextPage = nextPage)
            is DeveloperCardEvent.HandleFastFeatureResult -> handleFastFeatureResult(event.fastFilter)
            // Goes straight to the write-us destination without passing arguments.
            DeveloperCardEvent.WriteUsActionClicked -> {
                navigate(
                    NavigationCommand.To(
                        id = R.id.writeUs,
                    ),
                )
            }
        }
    }

    /**
     * zipWith waits for both the developer card and the first building page, so a failure in
     * either replaces the whole list with one full-screen error whose reload repeats both
     * requests. That error is only sent and is not stored in uiState, so uiState keeps the
     * skeleton. On success the blocks, next link and fast filters are stored before the list is
     * built, because building reads them.
     */
    private fun loadContent(developer: Developer) {
        repository
            .getDeveloperCard(developer.id)
            .zipWith(repository.getNewBuildings(filter, developer.id))
            .subscribeBy(
                onError = {
                    sendStateToUi(
                        uiState.copy(
                            listOf(
                                CommonFullScreenErrorItem(
                                    description = resources.getString(R.string.common_error_description),
                                    onReloadAction = { loadContent(developer) },
                                ),
                            ),
                        ),
                    )
                },
                onSuccess = { (developerBlocks, newBuildingsPage) ->
                    blocks = developerBlocks
                    nextPage = newBuildingsPage.next
                    fastFilters = newBuildingsPage.fastFilters.buildFastFilters()
                    updateUiState(
                        uiState.copy(
                            items = buildItems(
                                developerInfoBlock = blocks,
                                items = newBuildingsPage.items.buildNewBuildingItems(),
                                fastFilters = fastFilters,
                            ),
                        ),
                    )
                },
            ).connect()
    }

    /**
     * With isStartLoading true the filter has changed: the list is rebuilt as info items plus new
     * results. With false a page is appended to the current items.
     */
    private fun loadNewBuildingList(
        filter: ListingFilter,
        isStartLoading: Boolean = false,
        nextPage: String? = null,
    ) {
        // The start load shows info items followed by two skeleton rows. An append keeps the
        // current items and adds two skeleton rows without a header skeleton.
        val loadingItems =
            if (isStartLoading) {
                blocks.buildBlocksWithListingLoadingItems()
            } else {
                uiState.items + getListingLoadingItems(false)
            }

        // This skeleton list is only sent, not assigned to uiState, so the append branch below
        // starts from the real items and the skeleton rows disappear when the page arrives.
        sendStateToUi(uiState.copy(items = loadingItems))
        // The loading effect is switched off by doFinally on both success and error.
        sendStateToUi(Effect.UpdateLoadingState(true))

        // On success the last-page effect is true exactly when the page's next link is empty,
        // which also stops further FetchNewBuildings requests.
        getNewBuildingsSingle(filter, nextPage)
            .doFinally { sendStateToUi(Effect.UpdateLoadingState(false)) }
            .subscribeBy(
                onError = {
                    handleError(isStartLoading)
                },
                onSuccess = { newBuildingPage ->
                    this.nextPage = newBuildingPage.next
                    fastFilters = newBuildingPage.fastFilters.buildFastFilters().toMutableList()
                    sendStateToUi(Effect.UpdateLastPageState(newBuildingPage.next.isEmpty()))

                    val items =
                        if (isStartLoading) {
                            // A filtered first page with no buildings becomes a single
                            // empty-screen item rather than an empty tail.
                            val items = newBuildingPage.items.buildNewBuildingItems().ifEmpty { listOf(ListEmptyScreenItem()) }
                            // The order is info items, then the projects header, the fast-filter
                            // block and the buildings; the fast-filter block is built from this
                            // page's filters.
                            buildItems(blocks, items, newBuildingPage.fastFilters.buildFastFilters())
                        } else {
                            // The new page is appended to the stored items; for example 20 shown
                            // plus 10 returned gives 30 building rows after the header part.
                            uiState.items + newBuildingPage.items.buildNewBuildingItems()
                        }

                    uiState = uiState.copy(items = items)
                    sendStateToUi(uiState)
                },
            ).connect()
    }

    private fun handleCallClick(contacts: NewBuildingContact?) {
        // Only the first phone is used; any others are reachable through the contact-detail
        // effect.
        val phone = contacts?.phones?.firstOrNull()
        if (phone != null) {
            systemProvider.handleCallToPhone(phone)
        } else {
            showContactDetail(contacts)
        }
    }

    private fun showContactDetail(contacts: NewBuildingContact?) {
        // The PREVIEW block supplies logo, colour and preview for the developer passed in the
        // effect; without it the tap does nothing.
        val contactsBlock = blocks.firstOrNull { it.type == DeveloperBlockType.PREVIEW }

        if (contactsBlock != null)
            sendStateToUi(
                Effect.ShowContactDetail(
                    developer = contactsBlock.toDeveloper(),
                    contacts = contacts,
                ),
            )
    }

    /**
     * Entries are matched by slug. If nothing matches, no state is sent and no reload happens;
     * each matching entry triggers its own filter update and reload.
     */
    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, fastFilterItem ->
            if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                fastFilters[index] =
                    FastFilterItem(
                        fastFilter = fastFilter,
                        clickListener = fastFilterListener,
                    )

                uiState = uiState.copy(items = fastFilters)
                sendStateToUi(uiState)
                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    /**
     * Price items set minPrice and maxPrice on the filter, and the item type decides which query
     * keys are rewritten; afterwards the listing reloads from the first page.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        var uiFilter = filter.query

        if (fastFilter.isPriceFilterItem == true) {
            val minPrice = fastFilter.firstValue.parseToPrice()
            val maxPrice = fastFilter.secondValue.parseToPrice()
            filter = filter.copy(
                minPrice = minPrice,
                maxPrice = maxPrice,
            )
        }

        when (fastFilter.itemType) {
            SINGLE_CHOICE -> {
                // Old values under the slug are removed first so a new choice replaces rather than
                // adds; with empty values, firstOrNull puts null.
                uiFilter.removeAll(fastFilter.slug)
                uiFilter.put(fastFilter.slug, fastFilter.values.firstOrNull())
            }

            MULTIPLE_CHOICE -> {
                // For example, slug rooms with values 1 and 2 leaves exactly two rooms entries,
                // whatever was there before.
                uiFilter.removeAll(fastFilter.slug)
                fastFilter.values.forEach { value ->
                    uiFilter.put(fastFilter.slug, value)
                }
            }

            OPTIONS_RANGE -> {
                // Both bounds are written under their own min and max names, each cleared first so
                // repeated results do not pile up.
                uiFilter.removeAll(fastFilter.minName)
                uiFilter.put(fastFilter.minName, fastFilter.firstValue)

                uiFilter.removeAll(fastFilter.maxName)
                uiFilter.put(fastFilter.maxName, fastFilter.secondValue)
            }

            RANGE -> {
                // Price ranges are already carried by minPrice and maxPrice above, so only
                // non-price ranges go into the query.
                if (!fastFilter.isPriceFilterItem) {
                    uiFilter.removeAll(fastFilter.minName)
                    uiFilter.put(fastFilter.minName, fastFilter.firstValue)

                    uiFilter.removeAll(fastFilter.maxName)
                    uiFilter.put(fastFilter.maxName, fastFilter.secondValue)
                }
            }

            else -> Unit
        }
        filter = filter.copy(query = uiFilter)

        // The true flag makes the reload rebuild the list; with no nextPage argument, the first
        // page is requested with the new filter.
        loadNewBuildingList(filter, true)
    }

    /**
     * Each of these four handlers only emits an effect that opens a choice screen; the chosen
     * FastFilter reaches this view model through the HandleFastFeatureResult event.
     */
    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(Effect.ShowOptionRangeChoiceScreen(fastFilter))
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(Effect.ShowRangeChoiceScreen(fastFilter))
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(Effect.ShowMultiFeatureChoiceScreen(fastFilter))
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(Effect.ShowSingleFeatureChoiceScreen(fastFilter))
    }

    /**
     * The tapped building is passed to the card destination inside the bundle built by
     * NewBuildingsFlowArgs.
     */
    private fun handleNewBuildingClick(newBuilding: NewBuilding) {
        navigate(
            NavigationCommand.To(
                id = R.id.newBuildingCard,
                bundle = NewBuildingsFlowArgs(newBuilding = newBuilding).toBundle(),
            ),
        )
    }

    /**
     * Clearing a price item resets only minPrice and maxPrice. Other items are matched by slug,
     * their chip values are emptied and their query keys removed per type, and then the listing
     * reloads from the first page.
     */
    private fun handleFilterClearing(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem == true) {
            filter =
                filter.copy(
                    minPrice = null,
                    maxPrice = null,
                )
            loadNewBuildingList(filter, true)
        } else {
            fastFilters.forEachIndexed { index, fastFilterItem ->
                if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                    // The chip is reset before the query so the rebuilt fast-filter block shows no
                    // selection.
                    clearFastFiltersValues(index, fastFilter)

                    when (fastFilter.itemType) {
                        SINGLE_CHOICE,
                        MULTIPLE_CHOICE,
                        -> {
                            val uiFilter = filter.query
                            // Choice filters are stored under the slug alone, so removing that key
                            // clears every chosen value.
                            uiFilter.removeAll(fastFilter.slug)

                            filter = filter.copy(query = uiFilter)
                            loadNewBuildingList(filter, true)
                        }

                        OPTIONS_RANGE,
                        RANGE,
                        -> {
                            val uiFilter = filter.query

                            // Range filters are stored under separate min and max names, so both
                            // are removed.
                            uiFilter.removeAll(fastFilter.minName)
                            uiFilter.removeAll(fastFilter.maxName)

                            filter = filter.copy(query = uiFilter)
                            loadNewBuildingList(filter, true)
                        }

                        else -> Unit
                    }
                }
            }
        }

        // The stored list becomes info items plus two skeleton rows.
        uiState = uiState.copy(items = blocks.buildBlocksWithListingLoadingItems())
        sendStateToUi(uiState)
    }

    private fun clearFastFiltersValues(
        index: Int,
        fastFilter: FastFilter,
    ) {
        // Slug, type and names are kept by copy; only the selected values and their display texts
        // are emptied.
        fastFilters[index] =
            FastFilterItem(
                fastFilter =
                    fastFilter.copy(
                        values = listOf(),
                        verboseValues = listOf(),
                    ),
                clickListener = fastFilterListener,
            )
    }

    private fun getNewBuildingsSingle(
        filter: ListingFilter,
        nextPage: String?,
    ): Single<NewBuildingPage> {
        // Without a link the first page is requested for this developer with the given filter;
        // with a link the URL is fetched as is and the filter argument is not passed.
        return if (nextPage.isNullOrEmpty()) {
            repository.getNewBuildings(filter, developer.id)
        } else {
            repository.getNewBuildingsByUrl(nextPage)
        }
    }

    /**
     * Either kind of error replaces the whole item list with one error row. Retry reuses the
     * current filter; a start load retries from the first page, a page load reuses the next link.
     */
    private fun handleError(isStartLoading: Boolean) {
        // This error list is only sent and is not stored in uiState.
        sendStateToUi(
            uiState.copy(
                items =
                    listOf(
                        if (isStartLoading) {
                            CommonFullScreenErrorItem(
                                description = resources.getString(R.string.common_error_description),
                                onReloadAction = { loadNewBuildingList(filter, isStartLoading = true) },
                            )
                        } else {
                            CommonListErrorItem(
                                titleRes = R.string.new_building_list_error_title,
                                description = resources.getString(R.string.common_error_description),
                                onReloadAction = { loadNewBuildingList(filter, nextPage = nextPage) },
                            )
                        },
                    ),
            ),
        )
    }

    /**
     * Each building maps to one row that opens its card when tapped; the image-scroll callback
     * does nothing.
     */
    private fun List<NewBuilding>.buildNewBuildingItems(): List<Group> {
        return map {
            ListingNewBuildingItem(
                glide = glide,
                newBuilding = it,
                isRedesignEnabled = isRedesignEnabled,
                onClickAction = { handleNewBuildingClick(it) },
                onImageScrollRightAction = {},
            )
        }
    }

    private fun buildItems(
        developerInfoBlock: List<DeveloperBlock>,
        items: List<Group>,
        fastFilters: List<FastFilterItem>,
    ) = mutableListOf<Group>().apply {
        addAll(developerInfoBlock.buildDeveloperInfoItems())
        // The hash joins each filter's slug, name and verbose values, and joins filters with a
        // comma and a space. For example, slug rooms, name Rooms and values 1 and 2 give
        // roomsRooms1, 2, so any change to a selection's text changes the string.
        add(DeveloperFastFilterBlock(fastFilters.map { it.fastFilter }.buildFastFiltersHash(), fastFilters))
        addAll(items)
    }

    @Suppress("LongMethod")
    private fun List<DeveloperBlock>.buildDeveloperInfoItems(): List<Group> {
        // The same margin resource separates blocks as a plain spacer and as a coloured divider.
        val newBlockMargin = R.dimen.size_4x
        return buildList {
            this@buildDeveloperInfoItems.forEach { item ->
                when (item.type) {
                    DeveloperBlockType.PREVIEW -> DeveloperCardHeaderItem(item.logo, item.preview, item.color).also(::add)

                    DeveloperBlockType.DESCRIPTION -> {
                        if (item.description.isNotEmpty()) {
                            // A titled description gets a header row, while an untitled one gets a
                            // spacer so blocks stay apart.
                            if (item.title.isNotEmpty()) add(BlockHeaderItem(item.title)) else add(SpaceItem(newBlockMargin))

                            val descriptionItem =
                                DeveloperDescriptionItem(
                                    description = item.description,
                                    onReadMoreClickAction = {
                                        sendStateToUi(
                                            Effect.ShowDescriptionScreen(
                                                title = item.title,
                                                description = item.description,
                                            ),
                                        )
                                    },
                                )
                            add(descriptionItem)
                        }
                    }

                    DeveloperBlockType.INFO -> {
                        // The divider is placed both before and after the feature rows, framing
                        // them on the secondary background.
                        val divider = SpaceItem(newBlockMargin, null, R.color.background_secondary)
                        if (item.infos.isNotEmpty()) {
                            add(divider)

                            val features =
                                item.infos.map {
                                    NewBuildingCardFeatureItem(
                                        title = it.title,
                                        value = it.description,
                                    )
                                }
                            addAll(features)

                            add(divider)
                        }
                    }

                    DeveloperBlockType.CONTACTS -> {
                        if (item.contacts.isNotEmpty()) {
                            if (item.title.isNotEmpty()) {
                                add(BlockHeaderItem(item.title))
                            }
                            // map is used only to add each row through also; its result is
                            // discarded.
                            item.contacts.map { contact ->
                                ContactItem(
                                    header = contact.title,
                                    value =
                                    contact.description.ifEmpty {
                                        // Falls back to the URL when the description is empty. The
                                        // chevron shows only when a URL exists, but the tap opens
                                        // the URL in either case.
                                        contact.url
                                    },
                                    iconVisibilityMode = IconVisibilityMode.GONE,
                                    isChevronVisible = contact.url.isNotEmpty(),
                                    onClickAction = {
                                        systemProvider.openUrlInApp(contact.url)
                                    },
                                ).also(::add)
                            }
                        }
                    }

                    DeveloperBlockType.GENERAL_CONTACTS -> contacts = item.generalContact

                    DeveloperBlockType.NONE -> Unit
                }
            }
            // Always appended last, even when no blocks were loaded, so the projects header sits
            // right before the fast-filter block.
            add(BlockHeaderItem(resources.getString(R.string.developer_our_projects)))
        }
    }

    private fun List<FastFilter>.buildFastFiltersHash(): String {
        return joinToString { fastFilter ->
            fastFilter.slug +
                fastFilter.name +
                fastFilter.verboseValues.joinToString { value ->
                    value ?: ""
                }
        }
    }

    /**
     * Each item gets the shared listener; the list is mutable so entries can later be swapped by
     * index.
     */
    private fun List<FastFilter>.buildFastFilters(): MutableList<FastFilterItem> {
        return map { fastFilter ->
            FastFilterItem(fastFilter, fastFilterListener)
        }.toMutableList()
    }

    /**
     * The header preview is filled from developer.url; toDeveloper maps a block's preview back to
     * url the same way.
     */
    private fun getStartLoadingItems(developer: Developer) =
        buildList<Group> {
            add(
                DeveloperCardHeaderItem(
                    logo = developer.logo,
                    preview = developer.url,
                    color = developer.color,
                ),
            )

            add(BlockHeaderLoadingItem)
            add(DeveloperCardTextLoadingItem)
            add(DeveloperCardInfoLoadingItem)

            add(BlockHeaderLoadingItem)
            add(SingleLineWithIconsLoadingItem)
            add(SingleLineWithIconsLoadingItem)

            addAll(getListingLoadingItems())
        }

    private fun getListingLoadingItems(isShowHeader: Boolean = true) =
        buildList<Group> {
            // Appending a page passes false because the header already precedes the listing.
            if (isShowHeader) add(BlockHeaderLoadingItem)
            add(ListingNewBuildingLoadingItem)
            add(ListingNewBuildingLoadingItem)
        }

    /**
     * No header skeleton is needed here because buildDeveloperInfoItems already ends with the
     * projects header.
     */
    private fun List<DeveloperBlock>.buildBlocksWithListingLoadingItems() =
        buildList<Group> {
            addAll(buildDeveloperInfoItems())
            add(ListingNewBuildingLoadingItem)
            add(ListingNewBuildingLoadingItem)
        }

    /**
     * Logo, colour and url come from the loaded PREVIEW block; id, name, description, address,
     * address link and slug come from the developer passed at creation.
     */
    private fun DeveloperBlock.toDeveloper() =
        Developer(
            id = developer.id,
            name = developer.name,
            logo = logo,
            color = color,
            description = developer.description,
            address = developer.address,
            addressLink = developer.addressLink,
            url = preview,
            slug = developer.slug,
        )

    /**
     * Unlike the bare sendStateToUi calls, this keeps uiState in step with what was sent.
     */
    private fun updateUiState(state: UiState) {
        uiState = state
        sendStateToUi(uiState)
    }

    private inner class DevCardFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            // Choice screens open only for these four types; a tap on a chip of any other type is
            // ignored.
            when (fastFilter.itemType) {
                SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                else -> Unit
            }
        }

        override fun clearChoiceResult(fastFilter: FastFilter) {
            // A clear is applied immediately without opening a choice screen.
            handleFilterClearing(fastFilter)
        }
    }
}
