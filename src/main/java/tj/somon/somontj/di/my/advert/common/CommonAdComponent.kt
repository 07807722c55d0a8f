package tj.somon.somontj.di.my.advert.common

import androidx.lifecycle.LifecycleOwner
import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView
import tj.somon.somontj.ui.personal.detail.GeneralAdDetailFragment

/**
 * The graph of one own-advert card: built for one advert, its view and the view's lifecycle.
 */
@Subcomponent
interface CommonAdComponent {
    fun inject(aAdDetailFragment: GeneralAdDetailFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(aView: GeneralAdDetailView): Builder

        @BindsInstance
        fun advertId(aAdId: Int): Builder

        @BindsInstance
        fun owner(aLifecycleOwner: LifecycleOwner): Builder

        @BindsInstance
        fun history(aHistory: Boolean): Builder

        fun build(): CommonAdComponent
    }
}
