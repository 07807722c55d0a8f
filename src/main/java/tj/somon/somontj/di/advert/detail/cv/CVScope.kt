/*
 * Scope annotation whose bindings are created once per CVComponent instance.
 */
package tj.somon.somontj.di.advert.detail.cv

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CVScope
