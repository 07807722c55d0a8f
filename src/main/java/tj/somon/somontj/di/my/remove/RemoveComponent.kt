package tj.somon.somontj.di.my.remove

import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.ui.personal.detail.RemoveActivity
import tj.somon.somontj.ui.personal.detail.RemoveFlowFragment

/**
 * The graph of removing one own advert, for the given id and kind of removal.
 */
@Subcomponent
interface RemoveComponent {
    fun inject(aRemoveActivity: RemoveActivity)

    fun inject(aRemoveFlowFragment: RemoveFlowFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun adId(aAdId: Int): Builder

        @BindsInstance
        fun typeRemove(aTypeRemove: RemoveActivity.RemoveType): Builder

        fun build(): RemoveComponent
    }
}
