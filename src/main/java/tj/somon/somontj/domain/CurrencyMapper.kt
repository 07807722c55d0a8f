/*
 * Turns a server currency response into SimpleCurrencyParams. Missing text fields become empty
 * strings, and missing flags are filled through orDefault, so every text value in the result is
 * non-null.
 */
package tj.somon.somontj.domain

import com.aldenex.core.extensions.orDefault
import javax.inject.Inject
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.data.server.response.CurrencyParamsRemote

class CurrencyMapper @Inject constructor() {

    fun map(params: CurrencyParamsRemote): SimpleCurrencyParams {
        return SimpleCurrencyParams(
            currencyId = params.id,
            currencyFullName = params.fullName.orEmpty(),
            currencyShortName = params.shortName.orEmpty(),
            exchange = params.exchange.orEmpty(),
            code = params.code.orEmpty(),
            autoUpdate = params.autoUpdate.orDefault(),
            codeForAutoUpdate = params.codeForAutoUpdate.orEmpty(),
            useInMultiCurrency = params.useInMulticurrency.orDefault(),
            isDefault = params.default.orDefault(),
        )
    }
}
