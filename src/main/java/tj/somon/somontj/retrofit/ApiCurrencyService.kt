/*
 * Fetches the currency list from one path, either as a deprecated RxJava Single or by a suspend
 * call.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import retrofit2.http.GET
import tj.somon.somontj.model.data.server.response.CurrencyParamsRemote

interface ApiCurrencyService {

    @Deprecated("")
    @GET("items/currency/")
    fun currencyRx(): Single<List<CurrencyParamsRemote>>

    @GET("items/currency/")
    suspend fun currency(): List<CurrencyParamsRemote>
}
