/*
 * Subcomponent for the send-CV screen, configured through a CVModule instance passed to its
 * builder.
 */
package tj.somon.somontj.di.advert.detail.cv

import dagger.Subcomponent
import tj.somon.somontj.ui.detail.cv.CvMVP
import tj.somon.somontj.ui.detail.cv.SendCVActivity

@CVScope
@Subcomponent(modules = arrayOf(CVModule::class))
interface CVComponent {
    fun inject(aActivity: SendCVActivity)
    /**
     * Returns the same CVScope model instance that the presenter receives.
     */
    val model: CvMVP.Model

    @Subcomponent.Builder
    interface Builder {
        fun build(): CVComponent

        /**
         * Must be called before build(), because CVModule has constructor arguments that Dagger
         * cannot supply itself.
         */
        fun cvModule(aModule : CVModule): Builder
    }
}
