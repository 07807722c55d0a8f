package tj.somon.somontj.model.repository.chat

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.toRemote
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.repository.BaseRepository
import tj.somon.somontj.model.repository.chat.remote.RemoteChatRepository
import tj.somon.somontj.model.system.SchedulersProvider

class ChatRepositoryImpl @Inject constructor(
    schedulers: SchedulersProvider,
    private val remoteRepository: RemoteChatRepository
) : BaseRepository(schedulers), ChatRepository {

    /**
     * Each element of the returned list is converted on its own, so an empty remote list stays
     * empty.
     */
    override fun getSuggestedList(advertId: Int): Single<List<ChatSuggest>> =
        remoteRepository.getSuggestedList(advertId)
            .map { list -> list.map { it.toDomain() } }
            .applySchedulers()

    /**
     * The complaint is converted with toRemote before sending, so the remote call receives its
     * remote form and the reply is converted back.
     */
    override fun sendComplain(scam: ChatScam): Single<BaseResponse> =
        remoteRepository.sendComplain(scam.toRemote())
            .map { it.toDomain() }
            .applySchedulers()
}
