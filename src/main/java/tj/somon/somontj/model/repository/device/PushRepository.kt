/*
 * Sends the push token currently held in preferences to the API, or asks the API to delete it,
 * wrapped in a Token request body.
 */
package tj.somon.somontj.model.repository.device

import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.Token

class PushRepository @Inject constructor(private val api: ApiService, private val prefManager: PrefManager) {
    /**
     * The token is read when the method is called, not when the Single is subscribed.
     */
    fun removePushToken(): Single<ResponseBody> = api.deleteToken(Token(prefManager.pushToken()))

    fun sendPushToken(): Single<Response<ResponseBody>> = api.sendPushToken(Token(prefManager.pushToken()))
}
