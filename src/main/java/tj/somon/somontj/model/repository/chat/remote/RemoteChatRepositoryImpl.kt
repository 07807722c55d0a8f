/*
 * Fulfils the remote chat contract by passing each call straight to the injected ApiService,
 * adding no scheduler, caching or error handling.
 */
package tj.somon.somontj.model.repository.chat.remote

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.retrofit.ApiService

class RemoteChatRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : RemoteChatRepository {

    override fun getSuggestedList(advertId: Int): Single<List<ChatSuggestRemote>> {
        // The advert id is not checked here, so any value, including zero, reaches the API as
        // given.
        return apiService.getChatSuggestedList(advertId)
    }

    override fun sendComplain(scam: ChatScamRemote): Single<BaseResponseRemote> {
        return apiService.sendChatComplain(scam)
    }
}
