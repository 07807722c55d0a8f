/*
 * Carries the screen's view, lifecycle owner, ad id and metadata into the graph, and builds the CV
 * model and presenter from them plus injected services. Within one CVComponent the model is
 * created once. The presenter and the component's model accessor share that single model.
 */
package tj.somon.somontj.di.advert.detail.cv

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import dagger.Module
import dagger.Provides
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.cv.CvMVP
import tj.somon.somontj.ui.detail.cv.CvModel
import tj.somon.somontj.ui.detail.cv.CvPresenter
import tj.somon.somontj.ui.detail.cv.MetaData

@Module
class CVModule(
    private val view: CvMVP.View,
    private val lifecycleOwner: LifecycleOwner,
    private val mAdId : Int,
    private val cvMetaData: MetaData,
) {

    /**
     * Unscoped, but it returns the instance given to the constructor on every call.
     */
    @Provides
    fun getView(): CvMVP.View {
        return view
    }

    @Provides
    fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    @Provides
    @CVScope
    fun getModel(aContext: Context, commonRepository: CommonRepository): CvMVP.Model {
        return CvModel(aContext, mAdId, commonRepository, cvMetaData)
    }

    @Provides
    @CVScope
    fun providePresenter(aModel: CvMVP.Model, profileInteractor: ProfileInteractor, eventTracker: EventTracker): CvPresenter {
        // Uses the module's own lifecycleOwner and view fields rather than injected ones, so the
        // presenter gets exactly the constructor values.
        return CvPresenter(profileInteractor, eventTracker, lifecycleOwner, this.view, aModel)
    }
}
