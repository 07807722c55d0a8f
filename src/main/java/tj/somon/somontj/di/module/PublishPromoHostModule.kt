/*
 * Hilt module in the activity component that supplies PublishPromoHostImpl wherever
 * PublishPromoHost is injected.
 */
package tj.somon.somontj.di.module

import com.syverix.publishpromo.ui.PublishPromoHost
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

/** Binds [PublishPromoHost] to [PublishPromoHostImpl]. */
@Module
@InstallIn(ActivityComponent::class)
abstract class PublishPromoHostModule {

    /**
     * Activity scoping gives one host per activity, so the host's launcher registration and top-up
     * collector are set up once per activity.
     */
    @Binds
    @ActivityScoped
    abstract fun bindPublishPromoHost(host: PublishPromoHostImpl): PublishPromoHost
}
