/*
 * Supplies one LocalCiceroneHolder, created once and reused within the singleton-scoped component.
 */
package tj.somon.somontj.di.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tj.somon.somontj.di.LocalCiceroneHolder

@Module
class LocalNavigationModule {
    @Provides
    @Singleton
    fun provideLocalNavigationHolder(): LocalCiceroneHolder = LocalCiceroneHolder()
}
