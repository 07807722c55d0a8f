/*
 * Holds a shared, mutable currency list that starts as null.
 */
package tj.somon.somontj.extension

import tj.somon.somontj.model.SimpleCurrencyParams

internal object CachedResources {
    var cachedCurrencies: List<SimpleCurrencyParams>? = null
}
