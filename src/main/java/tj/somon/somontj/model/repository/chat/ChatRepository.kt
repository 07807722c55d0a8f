/*
 * Declares two RxJava Single chat operations: suggested entries for an advert, and sending a scam
 * complaint.
 */
package tj.somon.somontj.model.repository.chat

import io.reactivex.Single
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest

interface ChatRepository {
    fun getSuggestedList(advertId: Int): Single<List<ChatSuggest>>
    fun sendComplain(scam: ChatScam): Single<BaseResponse>
}
