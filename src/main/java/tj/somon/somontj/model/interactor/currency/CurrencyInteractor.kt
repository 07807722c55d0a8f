package tj.somon.somontj.model.interactor.currency

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import tj.somon.somontj.extension.CachedResources
import tj.somon.somontj.model.CachedCurrencies
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider

/**
 * Deprecated with an empty message, so call sites get a warning but no replacement hint.
 */
@Deprecated("")
class CurrencyInteractor @Inject constructor(
    private val schedulers: SchedulersProvider,
    val currencyRepository: CurrencyRepository,
    private val prefManager: PrefManager
) {

    /**
     * The server's currencies in the response's order, requested on the io scheduler; the caller
     * picks the delivery thread.
     */
    fun currency(): Single<List<SimpleCurrencyParams>> =
        currencyRepository.currencies().subscribeOn(schedulers.io())

    /**
     * Refreshes the stored currency list (the "currencies_key" entry of "currencies_pref_key",
     * which the currency helpers read) from the server; on an error the stored list stays.
     */
    fun updateCurrency(): Completable =
        currency()
            .doOnSuccess { currencies ->
                prefManager.getSharedPreferences("currencies_pref_key").edit()
                    .putLong("last_currencies_update_time", System.currentTimeMillis())
                    .putString("currencies_key", Gson().toJson(CachedCurrencies(currencies)))
                    .apply()
                CachedResources.cachedCurrencies = currencies
            }
            .ignoreElement()
}
