/*
 * Drives the advert detail screen: a view model turns UI events into state updates and one-shot
 * navigation effects, and a composable wires it to the screen. Loading starts in init, fetches the
 * advert, maps its blocks into view items, then requests the first recommendations page and checks
 * whether the write-to-seller block should be removed. Screen state changes go through push with a
 * copy of uiState, so handlers read the latest state instead of keeping their own. Contact actions
 * pass through a permission check that runs the action only when it is permitted. Recommendation
 * favorites are updated in the list first and rolled back if the request fails. Navigation,
 * sharing, dialogs and external links leave the view model as AdvertDetailEffect values sent
 * through navManager.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.syverix.advertdetails.domain.usecase.GetAdvertDetailUseCase
import com.syverix.advertdetails.domain.usecase.GetDrivingLicenseCategoriesUseCase
import com.syverix.advertdetails.domain.usecase.GetRecommendationsUseCase
import com.syverix.advertdetails.domain.usecase.GetSellerPhoneUseCase
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.advertdetails.ui.mapper.toViewTypeItem
import com.syverix.models.domain.PermissionType
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * The screen's advertId comes in through the constructor and is used by init, refresh and both
 * recommendation requests. The state and navigation managers are exposed through overrides, so the
 * push, uiState and navigate helpers work on them.
 */
class AdvertDetailViewModel(
    private val getAdvertDetailUseCase: GetAdvertDetailUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    internal val getSellerPhoneUseCase: GetSellerPhoneUseCase,
    internal val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val getDrivingLicenseCategoriesUseCase: GetDrivingLicenseCategoriesUseCase,
    private val sellerConversationRepository: SellerConversationRepository,
    private val analyticsTracker: AdvertDetailAnalyticsTracker? = null,
    override val uiStateM: AdvertDetailStateManger,
    override val navManager: AdvertDetailNavigationManager,
    private val dispatchers: DispatcherProvider,
    private val advertId: Int
) :
    ViewModel(),
    WithUIStateManger<AdvertDetailState>,
    WithNavigationManager<AdvertDetailEffect> {

    /**
     * Tagged logger, used here when the first recommendations page fails to load.
     */
    val logger = Logger.withTag("AdvertDetailViewModel")

    /**
     * Domain blocks from the last successful load, kept beside the mapped view items because
     * openExternalVideo needs the raw video id. A failed reload leaves the previous list in place.
     */
    private var loadedBlocks: List<AdvertDetailBlock> = emptyList()

    /**
     * Loading begins as soon as the view model is created, so the first frame can already show the
     * loading state.
     */
    init {
        loadAdvert(advertId = advertId)
    }

    /**
     * Single entry point for UI events. LoadAdvert loads the id carried by the event, while
     * refresh and recommendation paging always use the constructor's advertId.
     */
    fun onEvent(event: AdvertDetailEvent) {
        when (event) {
            is AdvertDetailEvent.LoadAdvert -> loadAdvert(event.advertId)
            is AdvertDetailEvent.Refresh -> refresh()
            is AdvertDetailEvent.LoadMoreRecommendation -> loadMoreRecommendations()
            is AdvertDetailEvent.OnBackPressed -> navManager.navigate(AdvertDetailEffect.NavigateBack)
            is AdvertDetailEvent.MapClick -> handleMapClick(event)
            is AdvertDetailEvent.OnImageFullScreenShow -> showFullScreenImage(event.index)
            is AdvertDetailEvent.OnShowMoreFeatures -> toggleFeaturesExpanded(event.isExpanded)
            is AdvertDetailEvent.OnShowMoreImeiFeatures -> toggleImeiExpanded(event.isExpanded)
            // CREDIT events
            is AdvertDetailEvent.OnCreditClick -> handleCreditClick(event.creditLink, event.isZeelme)

            // HORIZONTAL CAROUSEL events
            is AdvertDetailEvent.OnScrollingRight -> handleScrollRight(event.blockName)
            is AdvertDetailEvent.OnScrollingDown -> handleScrollDown()

            // VIDEO PLAYER events
            is AdvertDetailEvent.OnExternalVideoClick -> openExternalVideo()

            // DESCRIPTION events
            is AdvertDetailEvent.OnLanguageChange -> changeDescriptionLanguage(event.language.code)
            is AdvertDetailEvent.OnToggleExpanded -> toggleDescriptionExpanded(event.isExpanded)

            // WIREANALYSIS events
            is AdvertDetailEvent.OnAskWireAnalysisClick -> handleAskWireAnalysisClick()
            is AdvertDetailEvent.OnAskWireTopClick -> handleAskWireTopClick()

            // ADVERT_CONTACTS events
            is AdvertDetailEvent.ShowContactsSeller -> showContactsSheet(event.show)
            is AdvertDetailEvent.OnContactClick -> {
                // The raw type from the event is mapped to a ContactChannelType before
                // dispatching, so handleContactClick only switches on known channels.
                val contactType = ContactChannelType.findType(event.type.type)
                handleContactClick(contactType)
            }
            is AdvertDetailEvent.OnEMongoliaClick -> handleEMongoliaClick()

            // ADVERT_AUTHOR events
            is AdvertDetailEvent.ShowAdvertAuthorDetail -> showSellerProfile()

            // Navigation/Action events
            is AdvertDetailEvent.OnShareClick -> shareAdvert()
            is AdvertDetailEvent.OnFavoriteClick -> toggleFavorite()
            is AdvertDetailEvent.OnComplainClick -> handleComplainClick()
            is AdvertDetailEvent.OnComplainSend -> sendComplain(event.claim, event.reason)

            // RECOMMENDATION events
            is AdvertDetailEvent.OnRecommendationItemClick -> {
                // Opening a recommended advert is left to the navigation layer as an effect; this
                // view model keeps its own advert.
                navManager.navigate(AdvertDetailEffect.OpenAdvertDetail(event.liteAdId))
            }
            is AdvertDetailEvent.OnRecommendationFavoriteClick -> toggleRecommendationFavorite(
                event.liteAdId,
                event.isChecked
            )
            is AdvertDetailEvent.OnRecommendationUpdateFavorite -> toggleRecommendationFavorite(
                event.advertId,
                event.state
            )

            // ASK_SELLER events
            is AdvertDetailEvent.OnAskSellerQuestionClick -> handleAskSellerQuestion(
                event.suggestedItem.id,
                event.suggestedItem.text
            )
            is AdvertDetailEvent.OnAskSellerCardClick -> handleAskSellerCardClick()
        }
    }

    // ==================== CORE OPERATIONS ====================

    private fun loadAdvert(advertId: Int) {
        // Runs on the default dispatcher; every result is written back through push, not returned.
        viewModelScope.launch(dispatchers.default) {
            // Clears isLoadFail together with setting isLoading, so a retry after a failure shows
            // the spinner and hides the error.
            push(state = uiState.copy(isLoading = true, isLoadFail = false))
            // Only the first Header and the first Seller block are used for the summary fields;
            // later ones of the same type are ignored here but still mapped into blocks below.
            getAdvertDetailUseCase(advertId).onSuccess { it ->
                val headerBlock =
                    it.blocks.filterIsInstance<AdvertDetailBlock.Header>().firstOrNull()
                val sellerBlock =
                    it.blocks.filterIsInstance<AdvertDetailBlock.Seller>().firstOrNull()
                // With no header block the gallery is empty, so advertImageUrl becomes null and
                // galleryImages is an empty list.
                val galleryItems = headerBlock?.gallery ?: emptyList()

                // Extract image URLs from imageSource (prefer original, fall back to poster)
                val images = galleryItems.mapNotNull { item ->
                    item.imageSource?.original ?: item.poster
                }

                // Load driving license categories if enabled for this advert
                val drivingLicenseCategories = if (it.drivingLicenseEnabled) {
                    // A failed category request counts as no categories, so it does not fail the
                    // whole advert load.
                    getDrivingLicenseCategoriesUseCase().getOrElse { emptyList() }
                } else {
                    emptyList()
                }

                // Both conditions must hold. For example, if the advert enables driving license
                // but the category request fails, the list is empty and the state gets
                // drivingLicenseEnabled = false.
                val hasDrivingLicense =
                    it.drivingLicenseEnabled && drivingLicenseCategories.isNotEmpty()

                // Stored before the push, so openExternalVideo sees blocks that match what is on
                // screen.
                loadedBlocks = it.blocks
                // Missing header or seller data falls back to empty strings, never null. Blocks
                // whose toViewTypeItem returns null are dropped from the view list.
                push(
                    state = uiState.copy(
                        isLoading = false,
                        advertId = it.advertId,
                        authorId = it.authorId,
                        rubricId = it.rubricId,
                        price = headerBlock?.price?.price ?: "",
                        shareLink = it.shareUrl,
                        sellerName = sellerBlock?.sellerName ?: "",
                        advertTitle = headerBlock?.description?.text ?: "",
                        advertImageUrl = images.firstOrNull(),
                        galleryImages = images,
                        galleryItems = galleryItems,
                        permissions = it.permissions,
                        bottomBar = it.bottomBar,
                        actionBar = it.actionBar,
                        drivingLicenseEnabled = hasDrivingLicense,
                        drivingLicenseCategories = drivingLicenseCategories,
                        // Map all blocks to ViewTypeItems
                        blocks = it.blocks.mapNotNull { block -> block.toViewTypeItem() },
                    )
                )
                analyticsTracker
                // Called after the advert state is pushed, so the recommendation request reads the
                // new rubricId from uiState.
                loadRecommendations()
                // Must run after the push above: it filters uiState.blocks, and running it earlier
                // would have its result overwritten by the new block list. It suspends, so this
                // coroutine waits for the conversation lookup.
                hideWriteToSellerBlockIfConversationExists(it)
            }.onFailure {
                // Keeps whatever content was shown before and only flips the flags, so a failed
                // refresh leaves the old advert visible.
                push(state = uiState.copy(isLoading = false, isLoadFail = true))
            }
        }
    }

    /**
     * Reloads the constructor advertId, not an id from an earlier LoadAdvert event.
     */
    private fun refresh() {
        loadAdvert(advertId)
    }

    // ==================== RECOMMENDATION OPERATIONS ====================

    private fun loadRecommendations() {
        // No request is made while one is in flight or once an empty page has marked the end.
        if (uiState.isLoadingRecommendations || uiState.isEndReachedRecommendations) return

        // rubricId is read once here and passed to the use case.
        val currentState = uiState
        viewModelScope.launch(dispatchers.default) {
            // The in-flight flag is set inside the coroutine, after launch.
            push(state = uiState.copy(isLoadingRecommendations = true))
            getRecommendationsUseCase(
                advertId = advertId,
                rubricId = currentState.rubricId,
                page = 1
            ).onSuccess {
                // Page 1 replaces the list instead of appending to it, and sets the next page to
                // 2. If the first page is empty, further paging stops.
                push(
                    state = uiState.copy(
                        recommendations = it,
                        nextPageRecommendation = 2,
                        isEndReachedRecommendations = it.isEmpty(),
                        isLoadingRecommendations = false
                    )
                )
            }.onFailure {
                // A failure only clears the loading flag, so a later call can try page 1 again.
                logger.e(throwable = it, messageString = "loadRecommendations")
                push(state = uiState.copy(isLoadingRecommendations = false))
            }
        }
    }

    private fun loadMoreRecommendations() {
        // Uses its own flag, isLoadingMoreRecommendation, separate from the first-page flag;
        // reaching the end blocks both.
        if (uiState.isLoadingMoreRecommendation || uiState.isEndReachedRecommendations) return

        val currentState = uiState
        // Set synchronously before launching, so a second call arriving before the coroutine runs
        // returns at the guard.
        push(state = uiState.copy(isLoadingMoreRecommendation = true))
        viewModelScope.launch(dispatchers.default) {
            getRecommendationsUseCase(
                advertId = advertId,
                rubricId = currentState.rubricId,
                page = currentState.nextPageRecommendation
            ).onSuccess {
                // Appends to the current list. For example, after page 1 the next page is 2; this
                // requests page 2 and stores 3. An empty page sets the end flag, and nothing
                // further is requested.
                push(
                    state = uiState.copy(
                        recommendations = uiState.recommendations + it,
                        nextPageRecommendation = uiState.nextPageRecommendation + 1,
                        isEndReachedRecommendations = it.isEmpty(),
                        isLoadingMoreRecommendation = false
                    )
                )
            }.onFailure {
                // The page counter is untouched on failure, so the next attempt requests the same
                // page again.
                push(state = uiState.copy(isLoadingMoreRecommendation = false))
            }
        }
    }

    // ==================== SELLER PROFILE ====================

    private fun showSellerProfile() {
        // Author id and name come from the last pushed state, so they are only meaningful after a
        // successful load.
        viewModelScope.launch {
            navManager.navigate(
                AdvertDetailEffect.ShowSellerProfile(
                    authorId = uiState.authorId,
                    authorName = uiState.sellerName
                )
            )
        }
    }

    // ==================== IMAGE/CAROUSEL ====================

    private fun showFullScreenImage(index: Int) {
        // Builds the gallery effect from state: the title falls back to an empty string, the
        // contact button is shown only when the bottom bar has a contact, and a non-numeric
        // advertId becomes 0.
        navManager.navigate(
            AdvertDetailEffect.ShowGalleryFullScreen(
                images = uiState.galleryImages,
                initialIndex = index,
                title = uiState.actionBar?.title ?: "",
                isFavorite = uiState.isFavorite,
                showContactButton = (uiState.bottomBar?.contact != null),
                shareLink = uiState.shareLink,
                advertId = uiState.advertId.toIntOrNull() ?: 0
            )
        )
    }

    // ==================== CREDIT ====================

    private fun handleCreditClick(creditLink: String?, isZeelme: Boolean) {
        // Without a link the click does nothing.
        if (creditLink == null) return
        viewModelScope.launch {
            analyticsTracker
            navManager.navigate(AdvertDetailEffect.OpenCreditLink(creditLink))
        }
    }

    // ==================== HORIZONTAL CAROUSEL ====================

    private fun handleScrollRight(blockName: String) {
    }

    private fun handleScrollDown() {
    }

    // ==================== VIDEO PLAYER ====================

    private fun openExternalVideo() {
        // Reads the raw blocks, because the video id is taken from the domain Video block. If
        // there is no video block or its id is null, nothing happens.
        val videoBlock = loadedBlocks.filterIsInstance<AdvertDetailBlock.Video>().firstOrNull()
        videoBlock?.youtubeVideoId?. let {
            // Builds a YouTube watch URL from the stored video id.
            val url = "https://www.youtube.com/watch?v=$it"
            navManager.navigate(AdvertDetailEffect.OpenExternalVideo(url))
        }
    }

    // ==================== DESCRIPTION ====================

    private fun toggleFeaturesExpanded(isExpanded: Boolean) {
        // The expanded flags, like the description language below, live only in uiState and are
        // set directly from the event value; the view model keeps no toggle state of its own.
        push(uiState.copy(isFeaturesExpanded = isExpanded))
    }

    private fun toggleImeiExpanded(isExpanded: Boolean) {
        push(uiState.copy(isImeiExpanded = isExpanded))
    }

    private fun toggleDescriptionExpanded(isExpanded: Boolean) {
        push(uiState.copy(isDescriptionExpanded = isExpanded))
    }

    private fun changeDescriptionLanguage(language: String) {
        push(uiState.copy(selectedDescriptionLanguage = language))
    }

    // ==================== WIREANALYSIS ====================

    private fun handleAskWireAnalysisClick() {
        // The similar-deals screen needs the advert's coordinates; without them the click does
        // nothing.
        val advertCoordinates = uiState.advertCoordinates ?: return
        viewModelScope.launch {
            analyticsTracker
            navManager.navigate(
                AdvertDetailEffect.ShowSimilarDeals(uiState.advertId, advertCoordinates)
            )
        }
    }

    private fun handleAskWireTopClick() {
        viewModelScope.launch {
            analyticsTracker
            navManager.navigate(
                AdvertDetailEffect.ShowRealEstateStatistic(uiState.advertId)
            )
        }
    }

    // ==================== MAP ====================

    private fun handleMapClick(event: AdvertDetailEvent.MapClick) {
        // The map effect is built only from the event's fields, not from uiState.
        navManager.navigate(
            AdvertDetailEffect.OpenMap(
                coordinates = Coordinates(
                    latitude = event.latitude,
                    longitude = event.longitude,
                ),
                title = event.title,
                radius = event.radius,
                isApproximate = event.isApproximate,
            )
        )
    }

    // ==================== CONTACTS ====================

    private fun showContactsSheet(show: Boolean) {
        // The contacts sheet's visibility is state rather than an effect, so it survives
        // recomposition until it is set to false.
        push(uiState.copy(showContactsSeller = show))

    }

    /**
     * CALL, WHATSAPP, CHAT and CV each go through handleContactPermission with the matching
     * permission from uiState.permissions.
     */
    private fun handleContactClick(type: ContactChannelType) {
        when (type) {
            ContactChannelType.CALL -> {
                handleCallClick()
            }
            ContactChannelType.WHATSAPP -> {
                handleWhatsAppClick()
            }
            ContactChannelType.EMAIL -> {
            }
            ContactChannelType.CHAT -> {
                handleChatClick()
            }
            ContactChannelType.CV -> {
                handleCVClick()
            }

            ContactChannelType.UNKNOWN -> {

            }
        }
    }

    // ==================== ADVERT_CONTACTS EFFECTS - START ====================
    private fun handleCallClick() {
        // The permission object is read from uiState when the click happens, so it reflects the
        // last loaded advert.
        handleContactPermission(permission = uiState.permissions.phone) {
            viewModelScope.launch {
                callSeller()
            }
        }
    }

    private fun handleWhatsAppClick() {
        handleContactPermission(permission = uiState.permissions.whatsapp) {
            viewModelScope.launch {
                whatsAppSeller()
            }
        }
    }

    private fun handleChatClick() {
        // isChat is passed so the permission handling can treat chat differently; the CV path
        // passes isCv the same way.
        handleContactPermission(permission = uiState.permissions.chat, isChat = true) {
            viewModelScope.launch {
                chatWithSeller()
            }
        }
    }

    private fun handleCVClick() {
        handleContactPermission(permission = uiState.permissions.cvForm, isCv = true) {
            viewModelScope.launch {
                contactCv()
            }
        }
    }

    /**
     * Sign-in is shown without a permission check.
     */
    private fun handleEMongoliaClick() {
        viewModelScope.launch {
            navManager.navigate(AdvertDetailEffect.ShowEMongoliaSignIn)
        }
    }

    // Permission handling - wrapper to centralize permission logic
    private fun handleContactPermission(
        permission: PermissionType,
        isChat: Boolean = false,
        isCv: Boolean = false,
        onPermitted: () -> Unit
    ) {
        // The permission check runs in viewModelScope, so it is cancelled with the view model.
        // onPermitted is invoked only from the handleContactPermission extension.
        viewModelScope.launch {
            // The arguments are in a different order from this wrapper's parameters (the callback
            // second), so the call cannot match this function and resolves to the other
            // handleContactPermission overload rather than calling itself.
            handleContactPermission(permission, onPermitted, isChat, isCv)
        }
    }
    // ==================== ADVERT_CONTACTS EFFECTS - END ====================

    // ==================== NAVIGATION/ACTIONS ====================

    private fun toggleFavorite() {
        // Capture state before launching the coroutine
        val currentState = uiState
        // If advertId in state is not numeric, for example before a successful load, the toggle is
        // ignored.
        val advertId = currentState.advertId.toIntOrNull() ?: return
        viewModelScope.launch {
            toggleFavoriteAdvert(currentState, advertId)
        }
    }

    /**
     * Serves both the checkbox event and the external update event.
     */
    private fun toggleRecommendationFavorite(advertId: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            // Optimistic update: the list is changed and pushed before the request, so the heart
            // flips at once.
            val currentRecommendations = uiState.recommendations
            val updatedRecommendations = currentRecommendations.map {
                if (it.id == advertId) it.copy(isFavorite = isFavorite) else it
            }
            push(uiState.copy(recommendations = updatedRecommendations))

            // On success the change is also reported as an effect so that other screens can sync
            // their copy.
            toggleFavoriteUseCase(advertId = advertId, isFavorite = isFavorite)
                .onSuccess {
                    analyticsTracker
                    navManager.navigate(
                        AdvertDetailEffect.RecommendationFavoriteChanged(advertId, isFavorite)
                    )
                }
                .onFailure {
                    // The rollback maps over the current list, not the snapshot taken above, so
                    // changes made in the meantime are kept. For example, checking id 42 shows it
                    // as favorite; if the request fails, 42 is set back to false.
                    val reverted = uiState.recommendations.map {
                        if (it.id == advertId) it.copy(isFavorite = !isFavorite) else it
                    }
                    push(uiState.copy(recommendations = reverted))
                }
        }
    }

    /**
     * An empty share link means nothing has loaded, and the action is skipped.
     */
    private fun shareAdvert() {
        viewModelScope.launch {
            val advertLink = uiState.shareLink
            if (advertLink.isNotEmpty()) {
                analyticsTracker
                navManager.navigate(AdvertDetailEffect.ShareAdvert(advertLink))
            }
        }
    }

    // ==================== COMPLAIN ====================

    private fun handleComplainClick() {
        // Fixed list of five claims, each with a code and a display label, passed to the dialog.
        val claims = listOf(
            Claim("spam", "Спам"),
            Claim("fraud", "Мошенничество"),
            Claim("wrong_category", "Неправильная категория"),
            Claim("prohibited", "Запрещенный товар"),
            Claim("other", "Другое")
        )
        navManager.navigate(AdvertDetailEffect.ShowComplainDialog(claims))
    }

    private fun sendComplain(claim: Claim, reason: String) {
        viewModelScope.launch {
            push(uiState.copy(isLoadingComplain = true))

            // Clears the loading flag and closes the dialog in one update before the success
            // effect is emitted.
            push(uiState.copy(isLoadingComplain = false, showComplainDialog = false))
            navManager.navigate(AdvertDetailEffect.ShowComplainSuccess)
        }
    }

    // ==================== WRITE TO SELLER ====================

    /**
     * If the user already has a conversation with this advert's seller,
     * remove the WRITE_TO_SELLER block from the UI.
     */
    // Checks whether a WriteToSeller block exists; if so, checks for an existing
    // conversation with the seller and removes the block if one is found.
    private suspend fun hideWriteToSellerBlockIfConversationExists(advertDetail: AdvertDetail) {
        val hasWriteToSellerBlock = advertDetail.blocks.any { it is AdvertDetailBlock.WriteToSeller }
        if (!hasWriteToSellerBlock) return

        val sellerId = advertDetail.authorId
        // Non-positive author ids are treated as having no seller, and the lookup is skipped.
        if (sellerId <= 0) return

        // The repository takes the seller id as a string.
        val hasConversation = sellerConversationRepository
            .hasConversationWithSeller(sellerId.toString())
        if (hasConversation) {
            // Filters the mapped view items in uiState; loadedBlocks still contains the
            // WriteToSeller block.
            val updatedBlocks = uiState.blocks.filter {
                it !is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock
            }
            // hasMessages is set in the same update as the removed block.
            push(uiState.copy(blocks = updatedBlocks, hasMessages = true))
        }
    }

    /**
     * The question text is sent only after the chat permission is granted.
     */
    private fun handleAskSellerQuestion(suggestionId: String, message: String) {
        handleContactPermission(
            permission = uiState.permissions.chat,
            isChat = true
        ) {
            viewModelScope.launch {
                sendSellerQuestion(message)
            }
        }
    }

    private fun handleAskSellerCardClick() {
        handleContactPermission(
            permission = uiState.permissions.chat,
            isChat = true
        ){
            // handleChatClick runs the chat permission check again before chatWithSeller is
            // called.
            handleChatClick()
        }
    }

}

/**
 * Connects the view model to the screen: it collects state, forwards effects to onNavigate and
 * passes a stable event callback down.
 */
@Composable
fun AdvertDetailPage (
    viewModelFactory: (Int) -> AdvertDetailViewModel,
    id: Int,
    onNavigate: (AdvertDetailEffect) -> Unit,
    content: @Composable (
        latitude: Double,
        longitude: Double,
        currentAltitude: Float,
        isFullScreenMap: Boolean,
        onButtonFullScreenMapClick: () -> Unit,
        updateSnapshot: (snapshot: ImageBitmap) -> Unit,
    ) -> Unit,
) {
    // The factory runs only when no view model exists for the current owner yet, so a later change
    // of id does not create a new one.
    val viewModel = viewModel<AdvertDetailViewModel> {
        viewModelFactory.invoke(id)
    }

    // Recomposes the page whenever the view model pushes a new state.
    val uiState by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, so effect collection starts once and lasts as long as this composable stays
    // in the composition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate.invoke(effect)
        }
    }

    // Keyed on the view model, so AdvertDetailScreen gets the same callback instance across
    // recompositions.
    val onEvent = remember(viewModel) {
        { event: AdvertDetailEvent -> viewModel.onEvent(event) }
    }

    // The caller's content slot is passed through as imageContent, with map position and snapshot
    // hooks as parameters.
    AdvertDetailScreen(uiState, onEvent, imageContent = content)
}
