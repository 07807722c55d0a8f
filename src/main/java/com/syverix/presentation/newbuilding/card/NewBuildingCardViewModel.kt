/*
 * Drives the new-building card screen. It starts from the building passed in through args, shows a
 * placeholder list, fetches the full card from the repository and turns it into a list of Groupie
 * Group rows for the UI to render. The rows' click callbacks point back into private methods here,
 * which log analytics and then either navigate or send one-shot Effect values through
 * sendStateToUi. Two mutable fields are shared across this flow: newBuilding, which the loaded
 * project replaces, and uiState, which holds the last successful item list and the sellers flag
 * that the call button reads. Toggle values are read once at construction.
 */
package com.syverix.presentation.newbuilding.card

import androidx.core.os.bundleOf

import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.newbuilding.NewBuildingGalleryBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingAdvertisingTextItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardAmenitiesFeatureBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardButtonItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardCompanyItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardConstructionBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardDeveloperItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardFeatureItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardGalleryBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLoadingFeatureItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLocationFeatureBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardMapItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardOffersBlockItem
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardYoutubeItem
import com.syverix.domain.AppImage
import com.syverix.domain.toNewBuilding
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.toAgentsContactsState
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.syverix.domain.newbuilding.card.NewBuildingBlockType
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.card.NewBuildingGallery
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.presentation.developer.DeveloperCardFragment
import com.syverix.presentation.newbuilding.card.NewBuildingCardState.Effect
import com.syverix.presentation.newbuilding.isExperimentSecondIncrementEnabled
import com.syverix.presentation.newbuilding.analytics.NewBuildingOffersAllClick
import com.syverix.presentation.newbuilding.analytics.NewBuildingUniqueShowPhone
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.xwray.groupie.Group

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.map.MapPointInfo
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

/**
 * Assisted injection: args comes from the caller through Factory.create, while every other
 * dependency comes from the graph. All toggle flags and the initial fields below are fixed when
 * the instance is built.
 */
class NewBuildingCardViewModel @AssistedInject constructor(
    @Assisted val args: NewBuildingsFlowArgs,
    private val prefManager: PrefManager,
    private val repository: NewBuildingRepository,
    private val resources: ResourcesProvider,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
    private val featureToggleProvider: FeatureToggleProvider
) : BaseViewModel<NewBuildingCardEvent, NewBuildingCardState>() {

    /**
     * True if either experiment check passes, so an enabled second increment also turns on the
     * redesign. Evaluated once, so toggle changes after construction have no effect on this
     * screen.
     */
    private val isRedesignEnabled = featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign) ||
            featureToggleProvider.isExperimentSecondIncrementEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign)

    /**
     * Selects what an offer click does (details effect or fullscreen gallery) and whether offer
     * rows show a chevron.
     */
    private val isSecondIncrementEnabled = featureToggleProvider.isExperimentSecondIncrementEnabled(FeatureToggle.PostHog.NewDevelopmentsOffersRedesign)

    /**
     * Starts as the args building so the placeholder header and any early analytics have data. A
     * successful load replaces it. After a failed load it stays the args building.
     */
    private var newBuilding: NewBuilding = args.newBuilding
    /**
     * Only a successful load assigns this field. Placeholder and error lists are sent as unsaved
     * copies, so this keeps isLoading = true until a load succeeds.
     */
    private var uiState = NewBuildingCardState.UiState(isLoading = true)
    /**
     * Cleared once the header callback reports a value above 0. Rows are built with the current
     * value, so a later rebuild, such as a reload after an error, no longer shows the swipe icon.
     */
    private var isShowSwipeIcon = newBuilding.images.isNotEmpty()

    /**
     * Placeholder rows are sent before the request starts, so the screen shows loading content
     * while the card is being fetched.
     */
    init {
        sendStateToUi(uiState.copy(items = startLoadingItems()))
        loadNewBuildingCard()
    }

    /**
     * Called only after a successful load, with the loaded project. It logs two events and fires a
     * statistics request.
     */
    private fun sendStatistics(newBuilding: NewBuilding) {
        eventTracker.logEvent(Event.PageLoad(Analytics.Page.ADVERT, -999, newBuilding.id.toInt()), AnalyticsType.ANALYTICS4)
        eventTracker.logEvent(
            event = Event.NewBuildingAdvertDetailsPage(
                advertId = newBuilding.id,
                price = newBuilding.price,
                userId = prefManager.profileId,
                info = newBuilding.info
            )
        )
        // Both callbacks are empty, so the request's result is discarded and a failure does not
        // change the screen.
        newBuilding.slug.let {
            repository.sendNewBuildingStatistic(it)
                .subscribeBy(
                    onSuccess = { },
                    onError = { }
                )
                .connect()
        }
    }

    /**
     * Returns the stored state: either the initial loading state or the last successful one, never
     * the error list.
     */
    override fun getDefaultScreenState(): NewBuildingCardState = uiState

    /**
     * MoreActionClicked and DeveloperContactsActionClicked lead to the same contact-detail effect.
     * WriteUs navigates without logging analytics.
     */
    override fun processUIEvent(event: NewBuildingCardEvent) {
        when (event) {
            NewBuildingCardEvent.Back -> handleOnBackClickAction()
            NewBuildingCardEvent.CallActionClicked -> handleOnContactsClickAction()
            NewBuildingCardEvent.MoreActionClicked -> moreActionClicked()
            NewBuildingCardEvent.WriteUsActionClicked -> navigate(NavigationCommand.To(R.id.writeUs))
            NewBuildingCardEvent.DeveloperContactsActionClicked -> moreActionClicked()
        }
    }

    /**
     * Reads the id from the field, so after a load it reports the loaded project. Called from the
     * header row's listener built in buildItems.
     */
    private fun photoSwiped() {
        eventTracker.logEvent(
            Event.PhotoSlideClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
            AnalyticsType.ANALYTICS3
        )
    }

    private fun moreActionClicked() {
        sendStateToUi(Effect.ShowContactDetail(newBuilding))
    }

    /**
     * On success, newBuilding is replaced before statistics and rows are built, so those steps and
     * every later click callback see the loaded project. areSellersPresented comes from its agent
     * list. On error only an error list is sent and uiState is left untouched. Each call issues a
     * new request; the error row's reload calls this again.
     */
    private fun loadNewBuildingCard() {
        repository.getNewBuildingCard(newBuilding.slug)
            .subscribeBy(
                onSuccess = {
                    newBuilding = it.project
                    sendStatistics(newBuilding)
                    uiState = uiState.copy(
                        items = buildItems(it),
                        areSellersPresented = newBuilding.agents.isNotEmpty(),
                        isLoading = false
                    )
                    sendStateToUi(uiState)
                },
                onError = {
                    sendStateToUi(uiState.copy(items = errorItems()))
                }
            )
            .connect()
    }

    /**
     * Header plus 2x spacer, eight loading rows and a 6x spacer: eleven rows in total. The header
     * uses the building known at call time.
     */
    private fun startLoadingItems(): List<Group> {
        return mutableListOf<Group>().apply {
            add(NewBuildingCardCompanyItem(
                newBuilding,
                isShowSwipeIcon,
                ::openFullScreenGalleryWithAnalyticsEvent,
                ::handleNewBuildingImagesScrollRight
            ))
            add(SpaceItem(R.dimen.size_2x))
            repeat(8) { add(NewBuildingCardLoadingFeatureItem) }
            add(SpaceItem(R.dimen.size_6x))
        }
    }

    /**
     * The header here never shows the swipe icon. The error row's reload first re-sends the
     * placeholder list and then starts a new load, the same order as init.
     */
    private fun errorItems(): List<Group> {
        return mutableListOf<Group>().apply {
            add(NewBuildingCardCompanyItem(
                newBuilding,
                false,
                ::openFullScreenGalleryWithAnalyticsEvent,
                ::handleNewBuildingImagesScrollRight
            ))
            // The description text comes from resources at the moment the error list is built.
            add(CommonListErrorItem(
                description = resources.getString(R.string.common_error_description),
                onReloadAction = {
                    sendStateToUi(uiState.copy(items = startLoadingItems()))
                    loadNewBuildingCard()
                }
            ))
        }
    }

    /**
     * Row order is: header, info rows, brochure button, server blocks, developer row, bottom
     * spacer. The header listener also hides the swipe icon once the callback reports a value
     * above 0.
     */
    private fun buildItems(card: NewBuildingCard): List<Group> =
        card.project.let { project ->
            mutableListOf<Group>().apply {
                // Company and general info
                add(
                    NewBuildingCardCompanyItem(
                        project,
                        isShowSwipeIcon,
                        ::openFullScreenGalleryWithAnalyticsEvent,
                        ::handleNewBuildingImagesScrollRight,
                        listener = {
                            photoSwiped()
                            if (it > 0 && isShowSwipeIcon) isShowSwipeIcon = false
                        }
                    )
                )
                // Spacer and info rows appear only when info is non-empty. Each entry maps to one
                // feature row, with title as title and description as value. Three entries give a
                // spacer plus three rows.
                if (project.info.isNotEmpty()) {
                    add(SpaceItem(R.dimen.size_3x))
                    addAll(
                        project.info.map { featureItem ->
                            NewBuildingCardFeatureItem(
                                title = featureItem.title,
                                value = featureItem.description
                            )
                        }
                    )
                }

                // Brochure
                if (project.files.isNotEmpty()) {
                    // Present only when the project has files. The click logs with the field's id
                    // and passes the files captured from this project.
                    add(SpaceItem(R.dimen.size_6x))
                    add(
                        NewBuildingCardButtonItem(
                            title = resources.getString(R.string.download_brochure),
                            iconRes = R.drawable.ic_book,
                            onClickAction = {
                                eventTracker.logEvent(
                                    Event.NewBuildingDownloadCatalogClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
                                    AnalyticsType.ANALYTICS2
                                )
                                sendStateToUi(Effect.ShowBrochuresScreen(resources.getString(R.string.download_brochure), project.files))
                            }
                        )
                    )
                }

                // Everything else
                addAll(buildBlockItems(card))

                // Developer
                add(
                    NewBuildingCardDeveloperItem(
                        developer = card.project.developer,
                        onClickAction = ::openDeveloperCardScreen
                    )
                )

                // Space
                add(SpaceItem(R.dimen.size_6x))
            }
        }

    /**
     * The bundle carries the developer plus the current newBuilding, which is the loaded project
     * once a load has succeeded.
     */
    private fun openDeveloperCardScreen(developer: Developer) {
        navigate(
            NavigationCommand.To(
                id = R.id.developerCard,
                bundle = DeveloperCardFragment.ScreenInfo(
                    developer = developer,
                    advertId = newBuilding.id,
                    newBuilding = newBuilding
                ).toBundle()
            )
        )
    }

    /**
     * Logs the see-all click, then navigates with the block and the building keyed by their class
     * names. The receiving screen has to read them back with the same keys.
     */
    private fun seeMoreClicked(block: NewBuildingBlock) {
        eventTracker.logEvent(NewBuildingOffersAllClick(
            advertId = newBuilding.id,
            userId = prefManager.profileId
        ), AnalyticsType.ANALYTICS4)

        // bundleOf stores both values under their class names, so the keys stay in step with these
        // types' names.
        navigate(NavigationCommand.To(R.id.newBuildingFeatures, bundleOf(
            NewBuildingBlock::class.java.name to block,
            NewBuilding::class.java.name to newBuilding)))
    }

    /**
     * Follows card.items order. Each block adds at most one row, except location features, which
     * can add a list row and a map row. Blocks with empty payloads add nothing, and NONE is
     * skipped.
     */
    private fun buildBlockItems(card: NewBuildingCard) = mutableListOf<Group>().apply {
        card.items.forEach { item ->
            when (item.type) {
                // Added even when title or description is empty. Read more sends the text to a
                // separate screen through an effect.
                NewBuildingBlockType.ADVERTISING_TEXT -> add(NewBuildingAdvertisingTextItem(
                        title = item.title,
                        description = item.description,
                        onReadMoreClickAction = { title, text -> sendStateToUi(Effect.ShowAdvertisingTextScreen(title, text)) }
                    ))
                // The see-more lambda captures this block, so each offers row opens its own block.
                NewBuildingBlockType.OFFERS -> {
                    if (item.offers.isNotEmpty()) {
                        add(NewBuildingCardOffersBlockItem(
                            title = item.title,
                            offers = item.offers,
                            isRedesignEnabled = isRedesignEnabled,
                            shouldShowChevron = isSecondIncrementEnabled,
                            onOfferClickAction = ::onOfferClicked,
                            onSeeMoreClickAction = { seeMoreClicked(item) }
                        ))
                    }
                }
                // The lambda parameter shadows the field, so the event and navigation use the
                // tapped gallery project and open another card screen for it.
                NewBuildingBlockType.PROJECTS_GALLERY -> {
                    if (item.gallery.isNotEmpty()) {
                        add(NewBuildingGalleryBlockItem(
                            title = item.title,
                            newBuildings = item.gallery.map(NewBuildingGallery::toNewBuilding),
                            onNewBuildingClickAction = { newBuilding ->
                                eventTracker.logEvent(
                                    Event.AdvClickInsideSaleGallery(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
                                    AnalyticsType.ANALYTICS3
                                )
                                navigate(NavigationCommand.To(R.id.newBuildingCard, newBuilding.toBundle()))
                            }
                        ))
                    }
                }
                // Image clicks go through the analytics wrapper, the same one the header uses.
                NewBuildingBlockType.IMAGE_GALLERY -> {
                    if (item.images.isNotEmpty()) {
                        add(
                            NewBuildingCardGalleryBlockItem(
                                title = item.title,
                                images = item.images,
                                onClickAction = ::openFullScreenGalleryWithAnalyticsEvent
                            )
                        )
                    }
                }
                // Skipped when there are no features, even if the title and description are set.
                NewBuildingBlockType.FEATURES -> {
                    if (item.features.isNotEmpty()) {
                        add(
                            NewBuildingCardAmenitiesFeatureBlockItem(
                                title = item.title,
                                description = item.description,
                                features = item.features,
                                onSeeMoreClickAction = { title, value ->
                                    sendStateToUi(Effect.ShowAmenitiesFeaturesScreen(title, value))
                                }
                            )
                        )
                    }
                }
                // The see-more effect gets the title and value passed back by the row.
                NewBuildingBlockType.CONSTRUCTION_PROGRESS -> {
                    if (item.progress.isNotEmpty()) {
                        add(
                            NewBuildingCardConstructionBlockItem(
                                title = item.title,
                                items = item.progress,
                                onSeeMoreClickAction = { title, value ->
                                    sendStateToUi(Effect.ShowConstructionScreen(title, value))
                                }
                            )
                        )
                    }
                }
                // The feature list and the map are checked separately.
                NewBuildingBlockType.LOCATION_FEATURES -> {
                    if (item.locationFeatures.isNotEmpty()) {
                        add(
                            NewBuildingCardLocationFeatureBlockItem(
                                title = item.title,
                                features = item.locationFeatures,
                                onSeeMoreClickAction = { title, value ->
                                    sendStateToUi(Effect.ShowLocationFeaturesScreen(title, value))
                                }
                            )
                        )
                    }
                    // The map row depends only on non-null coordinates, so it can appear without
                    // the location list. The click builds the point from the field's title and the
                    // coordinates the row passes back.
                    item.coordinates?.let {  coordinates ->
                        add(
                            NewBuildingCardMapItem(
                                value = coordinates,
                                onItemClickListener = { coordinates ->
                                    navigate(NavigationCommand.To(R.id.mapPoint, MapPointInfo(newBuilding.title, coordinates).toBundle()))
                                }
                            )
                        )
                    }
                }
                // Only a non-empty URL adds a row, and the row gets the raw URL string.
                NewBuildingBlockType.YOUTUBE -> {
                    if (item.videoUrl.isNotEmpty()) {
                        add(
                            NewBuildingCardYoutubeItem(item.videoUrl)
                        )
                    }
                }
                // Adds nothing to the list.
                NewBuildingBlockType.NONE -> Unit
            }
        }
    }

    /**
     * The click is logged on both paths.
     */
    private fun onOfferClicked(newBuildingOffer: NewBuildingOffer) {
        eventTracker.logEvent(
            Event.NewBuildingLayoutClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
            AnalyticsType.ANALYTICS3
        )

        // With the second increment, the offer and the current building go to a details effect.
        // Otherwise the offer's big images open fullscreen from index 0, because no URL is passed.
        // An offer without images does nothing beyond the log.
        if (isSecondIncrementEnabled) {
            sendStateToUi(Effect.ShowOfferDetails(newBuildingOffer, newBuilding))
        } else {
            if (newBuildingOffer.images.isNotEmpty()) openFullscreenGallery(newBuildingOffer.images.map(AppImage::big))
        }
    }

    /**
     * Shared by the header and image-gallery rows: logs a photo click, then opens the gallery at
     * the tapped URL.
     */
    private fun openFullScreenGalleryWithAnalyticsEvent(value: List<String>, url: String?) {
        eventTracker.logEvent(Event.PhotoClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999), AnalyticsType.ANALYTICS3)
        openFullscreenGallery(value, url)
    }

    /**
     * A missing or null URL makes indexOf return -1, which is clamped to 0. With [a, b, c], "b"
     * opens at 1 and "x" opens at 0.
     */
    private fun openFullscreenGallery(value: List<String>, url: String? = null) {
        val index = value.indexOf(url)
        sendStateToUi(Effect.ShowFullscreenGallery(value, if (index < 0) 0 else index))
    }

    /**
     * Uses the building the row passes in, not the field.
     */
    private fun handleNewBuildingImagesScrollRight(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.PhotoSlideClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * areSellersPresented is set only by a successful load, so before that the choice depends on
     * the initial UiState.
     */
    private fun handleOnContactsClickAction() {
        if (uiState.areSellersPresented) openAllAgentsContacts() else openDeveloperContacts()
    }

    /**
     * The contact list is built from the current building's agents.
     */
    private fun openAllAgentsContacts() {
        eventTracker.logEvent(
            Event.NewBuildingConnectWithSellerClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999),
            AnalyticsType.ANALYTICS2
        )
        sendStateToUi(Effect.ShowAgentsContacts(newBuilding.toAgentsContactsState()))
    }

    /**
     * Uses only the first phone. If contacts or phones are null, or the list is empty, the
     * contact-detail effect is shown instead, with no analytics.
     */
    private fun openDeveloperContacts() {
        newBuilding.contacts?.phones?.firstOrNull()?.let {
            eventTracker.logEvent(
                Event.ShowPhoneClick(Analytics.Page.ADVERT, newBuilding.id.toInt(), -999), AnalyticsType.ANALYTICS4
            )
            // A second, FLYER-typed event goes out alongside the ANALYTICS4 one, both before the
            // call starts.
            eventTracker.logEvent(
                event = NewBuildingUniqueShowPhone(
                    advertId = newBuilding.id,
                    price = newBuilding.price,
                    userId = prefManager.profileId,
                    info = newBuilding.info
                ),
                type = AnalyticsType.FLYER
            )
            systemProvider.handleCallToPhone(it)
        } ?: run {
            sendStateToUi(Effect.ShowContactDetail(newBuilding))
        }
    }

    /**
     * Opened from a deeplink, back sends a home-screen effect instead of popping navigation.
     */
    private fun handleOnBackClickAction() {
        if (args.isOpenedFromDeeplink) sendStateToUi(Effect.ShowHomeScreen) else navigate(NavigationCommand.Back)
    }

    /**
     * Lets the caller pass the NewBuildingsFlowArgs that the graph cannot provide.
     */
    @AssistedFactory
    interface Factory {

        fun create(args: NewBuildingsFlowArgs): NewBuildingCardViewModel
    }

}
