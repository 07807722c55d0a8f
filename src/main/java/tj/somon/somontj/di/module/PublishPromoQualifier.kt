package tj.somon.somontj.di.module

import javax.inject.Qualifier

/**
 * Qualifier для зависимостей промо-сценария публикации.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PublishPromoQualifier
