package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignViewModel(
    val repository: RemoteAdvertRepository,
    val sellerConversationRepository: SellerConversationRepository,
    val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()

    /**
     * Drops every write-to-seller block from the current blocks once a conversation with this
     * author exists. The lookup runs on the io dispatcher, off the caller's thread.
     */
    fun hideWriteToSellerBlockIfConversationExists(authorId: Int) {
        launch(dispatchers.io) {
            // The repository takes the seller id as a string, so the numeric author id is
            // converted.
            val hasConversation = sellerConversationRepository.hasConversationWithSeller(authorId.toString())
            // Without a conversation, the blocks stay as they are.
            if (!hasConversation) return@launch
            val blocksWithoutWriteToSeller = uiState.blocks.filterNot {
                it is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock
            }
            // Nothing was removed, so the state stays untouched
            if (blocksWithoutWriteToSeller.size == uiState.blocks.size) return@launch
            updateUiState(uiState.copy(blocks = blocksWithoutWriteToSeller))
        }
    }

    override fun getDefaultScreenState(): AdvertDetailRedesignState = AdvertDetailRedesignState.UiState()
}
