/*
 * Subcomponent that injects AdActivity. It declares no modules and its builder only builds, so
 * dependencies come from the parent graph or constructor injection.
 */
package tj.somon.somontj.di.advert.detail

import dagger.Subcomponent
import tj.somon.somontj.ui.detail.AdActivity

@AdScope
@Subcomponent()

interface AdComponent {
    fun inject(aAdActivity: AdActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): AdComponent
    }
}
