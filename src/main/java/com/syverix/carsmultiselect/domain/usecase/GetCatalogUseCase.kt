/*
 * Exposes catalog loading as an invokable use case that forwards to the repository and returns its
 * Result as is.
 */
package com.syverix.carsmultiselect.domain.usecase

import com.syverix.carsmultiselect.domain.model.CarsCatalog
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository

class GetCatalogUseCase(private val repository: CarsCatalogRepository) {
    suspend operator fun invoke(): Result<CarsCatalog> = repository.getCatalog()
}
