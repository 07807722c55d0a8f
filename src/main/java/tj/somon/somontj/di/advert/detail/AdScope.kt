/*
 * Marker annotation kept at runtime and placed on AdComponent.
 */
package tj.somon.somontj.di.advert.detail

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class AdScope
