package tj.somon.somontj.model.interactor.currency

import io.reactivex.Single

import javax.inject.Inject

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
    @Suppress("unused") private val prefManager: PrefManager
) {

    /**
     * The server's currencies in the response's order, requested on the io scheduler; the caller
     * picks the delivery thread.
     */
    fun currency(): Single<List<SimpleCurrencyParams>> =
        currencyRepository.currencies().subscribeOn(schedulers.io())
}
