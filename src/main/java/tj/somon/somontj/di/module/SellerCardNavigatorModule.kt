/*
 * Binds SellerCardNavigatorImpl as the app-wide SellerCardNavigator. With singleton scope, every
 * seller card screen receives one shared instance.
 */
package tj.somon.somontj.di.module

import com.syverix.seller.card.internal.presentation.SellerCardNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SellerCardNavigatorModule {
    @Binds
    @Singleton
    abstract fun bindSellerCardNavigator(impl: SellerCardNavigatorImpl): SellerCardNavigator
}
