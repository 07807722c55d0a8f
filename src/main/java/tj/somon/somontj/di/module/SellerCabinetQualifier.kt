package tj.somon.somontj.di.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the [SellerCabinetNavigator] binding.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class SellerCabinetQualifier
