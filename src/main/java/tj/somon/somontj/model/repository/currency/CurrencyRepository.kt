/*
 * Fetches currencies from the currency API as a Single and converts each returned item with the
 * injected mapper, keeping the list order.
 */
package tj.somon.somontj.model.repository.currency

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.CurrencyMapper
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.retrofit.ApiCurrencyService

class CurrencyRepository @Inject constructor(
    private val api: ApiCurrencyService,
    private val currencyMapper: CurrencyMapper
) {

    fun currencies(): Single<List<SimpleCurrencyParams>> =
        api.currencyRx().map { it.map(currencyMapper::map) }
}
