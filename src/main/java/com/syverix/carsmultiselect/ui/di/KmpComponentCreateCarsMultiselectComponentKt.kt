package com.syverix.carsmultiselect.ui.di

import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository

/**
 * Builds a [CarsMultiselectComponent] for the given repository.
 */
fun createCarsMultiselectComponent(
    carsCatalogRepository: CarsCatalogRepository,
): CarsMultiselectComponent = CarsMultiselectComponent::class.create(
    carsCatalogRepository = carsCatalogRepository
)
