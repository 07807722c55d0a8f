/*
 * Wraps another CarsCatalogRepository so that every successful catalog fetch also stores the
 * catalog's amount options in PrefManager. Ad counting passes straight through to the wrapped
 * repository.
 */
package tj.somon.somontj.di.module

import com.syverix.carsmultiselect.domain.model.AdsCount
import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.model.CountQuery
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository

import tj.somon.somontj.model.system.PrefManager

/**
 * Decorator that saves the catalog's amount options to [PrefManager] after every successful
 * `getCatalog()` fetch of the [delegate].
 */
internal class AmountLimitPersistingCatalogRepository(
    private val delegate: CarsCatalogRepository,
    private val prefManager: PrefManager,
) : CarsCatalogRepository {

    override suspend fun getCatalog(): Result<CarsCatalog> {
        val result = delegate.getCatalog()
        // A failed Result skips the save. The caller gets the same Result back either way.
        result.onSuccess { catalog ->
            prefManager.saveCarsMultiselectAmountLimit(catalog.settings.amountOptions)
        }
        return result
    }

    /**
     * Counting saves nothing and only forwards the query.
     */
    override suspend fun countAds(query: CountQuery): Result<AdsCount> = delegate.countAds(query)
}
