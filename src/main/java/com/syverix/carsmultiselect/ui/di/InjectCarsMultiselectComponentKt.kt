package com.syverix.carsmultiselect.ui.di

import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import kotlin.reflect.KClass

/**
 * Factory for [CarsMultiselectComponent].
 *
 * The root component is an abstract class, so `CarsMultiselectComponent::class.create()` always
 * resolves to [InjectCarsMultiselectComponent].
 */
fun KClass<CarsMultiselectComponent>.create(
    carsCatalogRepository: CarsCatalogRepository,
): CarsMultiselectComponent = InjectCarsMultiselectComponent(carsCatalogRepository = carsCatalogRepository)
