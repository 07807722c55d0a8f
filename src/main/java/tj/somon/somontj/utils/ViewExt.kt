package tj.somon.somontj.utils

import tj.somon.somontj.model.SimpleCurrencyParams

/** The currencies with the one of currencyId moved first; the others keep their order. */
fun sortCurrenciesById(currencyId: Int, currencies: List<SimpleCurrencyParams>): List<SimpleCurrencyParams> =
    currencies.sortedBy { if (it.currencyId == currencyId) 0 else 1 }
