/*
 * Binds the implementation as the single, singleton-scoped provider of the anonymous favorite
 * service for Dagger injection.
 */
package tj.somon.somontj.di.module

import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AnonymousFavoriteServiceModule {

    @Binds
    @Singleton
    abstract fun bindAnonymousFavoriteService(
        impl: AnonymousFavoriteServiceImpl,
    ): AnonymousFavoriteService
}
