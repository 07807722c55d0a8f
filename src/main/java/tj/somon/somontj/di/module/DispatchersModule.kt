/*
 * Supplies one DefaultDispatcherProvider per component wherever a DispatcherProvider is injected,
 * and as a Kotlin object the module needs no instance of its own.
 */
package tj.somon.somontj.di.module

import com.aldenex.dispatchers.DefaultDispatcherProvider
import com.aldenex.dispatchers.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DispatchersModule {

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }
}
