/*
 * Declares a Dagger subcomponent that injects a DetailFragment. A caller takes the Builder, binds
 * the view, the MyAdvert, a LifecycleOwner, the Category and the Profile, then calls build() and
 * injects the fragment.
 */
package tj.somon.somontj.di.my.advert.detail

import androidx.lifecycle.LifecycleOwner
import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.my.advert.detail.AdDetailView
import tj.somon.somontj.ui.personal.detail.DetailFragment

/**
 * The graph of one own advert's detail screen.
 */
@Subcomponent
interface AdDetailComponent {
    fun inject(aAdDetailFragment: DetailFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(aView: AdDetailView): Builder

        @BindsInstance
        fun advert(aMyAdvert: MyAdvert): Builder

        @BindsInstance
        fun owner(aLifecycleOwner: LifecycleOwner): Builder

        @BindsInstance
        fun category(aCategory: Category): Builder

        @BindsInstance
        fun profile(aProfile: Profile): Builder

        // Throws IllegalStateException if any of the five instances was not set before this call.
        fun build(): AdDetailComponent
    }
}
