/*
 * Qualifier separating one injected binding from others of the same type.
 */
package tj.somon.somontj.di.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProfileReviewsHttpClient
