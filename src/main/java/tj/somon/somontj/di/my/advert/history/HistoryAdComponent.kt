/*
 * Declares a Dagger subcomponent that injects an AdHistoryFragment. A caller binds the view, the
 * MyAdvert, its Category and the Profile on the Builder, then builds the component and injects the
 * fragment. Unlike the detail screen's graph, this one binds no LifecycleOwner.
 */
package tj.somon.somontj.di.my.advert.history

import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment

/**
 * The graph of one own advert's history screen.
 */
@Subcomponent
interface HistoryAdComponent {
    fun inject(aHistoryFragment: AdHistoryFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(aView: AdHistoryView): Builder

        @BindsInstance
        fun advert(aMyAdvert: MyAdvert): Builder

        @BindsInstance
        fun category(aCategory: Category): Builder

        @BindsInstance
        fun profile(aProfile: Profile): Builder

        // Fails with IllegalStateException if any of the four instances is missing.
        fun build(): HistoryAdComponent
    }
}
