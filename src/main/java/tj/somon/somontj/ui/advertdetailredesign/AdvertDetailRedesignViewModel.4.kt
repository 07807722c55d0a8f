package tj.somon.somontj.ui.advertdetailredesign

import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.coroutines.Job
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData

@Suppress("TooManyFunctions")
class AdvertDetailRedesignViewModel(
    private val advertId: Int,
    private val advertInteractor: AdvertInteractor,
    private val profileInteractor: ProfileInteractor,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val menuInteractor: MenuInteractor,
    private val dispatchers: DispatcherProvider
) :
    BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    private var openChatJob: Job? = null
    private var isUserValid: Boolean? = null
    private var selectedAskSellerSuggestedItem: AdvertWriteToSellerSuggestionItem? = null

    private var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()

    fun handleAlifFormClick(creditType: CreditType) {
        // A credit application needs a signed-in session; otherwise the auth screen is shown
        // instead.
        if (menuInteractor.signInToSession()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditApplication(
                    advertId = uiState.advertId,
                    contextData = creditType.type
                )
            )
        } else {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthScreen)
        }
    }

    suspend fun handleZeelMeCreditButtonClick() {
        eventTracker.logEvent(
            event = Event.ZeelmeClick(
                category = Analytics.Page.ADVERT,
                advertId = uiState.advertId,
                rubricId = uiState.rubricId
            ),
            type = AnalyticsType.ANALYTICS3
        )
        // The progress flag is set before the link request starts.
        updateUiState(
            uiState.copy(
                creditZeelmeUrlRequestInProgress = true
            )
        )

        val result = advertInteractor.getCreditZeelmeLinkAsync(advertId)

        if (result.isSuccess) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditLink(result.redirectUrl)
            )
        } else {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
        }
    }

    // The result is cached after the first check
    suspend fun checkIsUserValid(): Boolean {
        // Ban status and authorship are read only once; later changes to either are not reflected
        // in the cached result.
        isUserValid?.let { return it }

        // A user is valid only when not banned and not the author of this advert.
        isUserValid = !profileInteractor.isUserBanned() &&
            uiState.authorId != prefManager.profileId

        return isUserValid!!
    }

    fun handleWriteToSellerClick(suggestedItem: AdvertWriteToSellerSuggestionItem) {
        if (prefManager.isSingIn.not()) {
            selectedAskSellerSuggestedItem = suggestedItem
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage
            )
            return
        }

        // At most one chat-opening request runs at a time; further taps are ignored until
        // finallyBlock clears openChatJob, whether the request succeeded or failed.
        if (openChatJob != null) return

        openChatJob = launch(
            context = dispatchers.io,
            handleError = { error ->
                if (error.isAuthorizeError()) {
                    // The chosen suggestion is kept again here, as on the signed-out path, so it
                    // is held while the auth screen is shown.
                    selectedAskSellerSuggestedItem = suggestedItem
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage
                    )
                }
            },
            finallyBlock = {
                openChatJob = null
            }
        ) {
            val profile = profileInteractor.getProfileAsync(true)

            sendStateToUi(
                AdvertDetailRedesignState.Effect.OnStartChat(
                    profile = profile,
                    chatAdvertData = getChatInfo(),
                    initialMessage = suggestedItem.text
                )
            )
        }
    }

    fun getChatInfo(): ChatAdvertData = ChatAdvertData(
        authorId = uiState.authorId,
        advertId = uiState.advertId,
        advertTitle = uiState.actionBar?.title ?: "",
        rubricId = uiState.rubricId,
        authorName = uiState.sellerName,
        previewUrl = uiState.blocks
            .filterIsInstance<AdvertDetailViewTypeItem.AdvertHeaderBlock>()
            .firstOrNull()?.state?.gallery?.firstOrNull()?.src?.preview
    )

    fun handleWriteToSellerCardClick() {
        // Here the job check comes before the sign-in check, so a tap while a request is running
        // does nothing, even when signed out.
        if (openChatJob != null) return

        if (prefManager.isSingIn.not()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
            )
            return
        }

        openChatJob = launch(
            context = dispatchers.io,
            handleError = { error ->
                if (error.isAuthorizeError()) {
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
                    )
                }
            },
            finallyBlock = {
                openChatJob = null
            }
        ) {
            handleContactAction(ContactChannelType.CHAT)
        }
    }
    private fun showCreditLinkError(e: Throwable) {
        sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
    }

    private fun resetUiState() {
        updateUiState(uiState.copy(
            creditZeelmeUrlRequestInProgress = false
        ))
    }
}
