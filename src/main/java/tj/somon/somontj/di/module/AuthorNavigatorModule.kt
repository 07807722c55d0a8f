/*
 * Binds the AuthorNavigator interface to AuthorNavigatorImpl, so anything injecting the interface
 * receives the @Inject-built implementation.
 */
package tj.somon.somontj.di.module

import dagger.Binds
import dagger.Module
import tj.somon.somontj.ui.listing.author.AuthorNavigator

@Module
abstract class AuthorNavigatorModule {

    @Binds
    abstract fun bindAuthorNavigator(impl: AuthorNavigatorImpl): AuthorNavigator
}
