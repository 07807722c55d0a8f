package tj.somon.somontj.di

import javax.inject.Scope
import kotlin.annotation.MustBeDocumented

/**
 * Scope for dependencies shared by the screens of one feature flow.
 */
@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature
