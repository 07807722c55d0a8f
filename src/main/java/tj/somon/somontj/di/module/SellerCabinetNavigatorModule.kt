package tj.somon.somontj.di.module

import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

/**
 * Binds [SellerCabinetNavigatorImpl] as the [SellerCabinetNavigator] under
 * [SellerCabinetQualifier]. Activity-scoped, so the screens of one activity share
 * a single navigator instance.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class SellerCabinetNavigatorModule {
    /**
     * One navigator per activity also means the result launcher is registered once under its fixed
     * key, and that all screens see one adChanged flow.
     */
    @Binds
    @ActivityScoped
    @SellerCabinetQualifier
    abstract fun bindSellerCabinetNavigator(impl: SellerCabinetNavigatorImpl): SellerCabinetNavigator
}
