/*
 * Binds each create-ad contract interface to its presenter class, plus the flow launcher to
 * FlowLauncherImpl, so screens ask for the interface and receive the implementation. Every binding
 * carries PerFeature, so within one CreateAdComponent each interface resolves to a single shared
 * instance, which lasts until CreateAdComponentHolder.reset drops the component. A fresh component
 * after reset yields fresh presenters.
 */
package tj.somon.somontj.presentation.createadvert.di

import dagger.Binds
import dagger.Module
import tj.somon.somontj.di.PerFeature
import tj.somon.somontj.presentation.createadvert.FlowLauncherImpl
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionContract
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionPresenter
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepContract
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepPresenter
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanContract
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanPresenter
import tj.somon.somontj.presentation.createadvert.imei.AdImeiContract
import tj.somon.somontj.presentation.createadvert.imei.AdImeiPresenter
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepContract
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepPresenter
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoContract
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoPresenter
import tj.somon.somontj.presentation.createadvert.price.AdPriceContract
import tj.somon.somontj.presentation.createadvert.price.AdPricePresenter
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricContract
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricPresenter
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestContract
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestPresenter
import tj.somon.somontj.presentation.createadvert.video.AdVideoContract
import tj.somon.somontj.presentation.createadvert.video.AdVideoPresenter

/**
 * Being an interface of only Binds methods, the module needs no instance when the component is
 * built; Dagger must still be able to construct each implementation class on its own.
 */
@Module
interface CreateAdModule {

    /**
     * Also satisfies launcher() from FeatureApiCreateAd, so code outside the feature receives this
     * same scoped FlowLauncherImpl.
     */
    @Binds
    @PerFeature
    fun bindFlowStarter(starter: FlowLauncherImpl): CreateAdFlowLauncher

    /**
     * Scoping a Binds caches its result: two fragments injecting AdPriceContract.Presenter from
     * the same component get the same AdPricePresenter, so its state outlives a recreated
     * fragment.
     */
    @Binds
    @PerFeature
    fun bindPricePresenter(presenter: AdPricePresenter): AdPriceContract.Presenter

    @Binds
    @PerFeature
    fun bindDescriptionPresenter(presenter: AdDescriptionPresenter): AdDescriptionContract.Presenter

    @Binds
    @PerFeature
    fun bindImeiPresenter(presenter: AdImeiPresenter): AdImeiContract.Presenter

    @Binds
    @PerFeature
    fun bindFinalStepPresenter(presenter: AdFinalStepPresenter): AdFinalStepContract.Presenter

    @Binds
    @PerFeature
    fun bindPairStepPresenter(presenter: AdPairStepPresenter): AdPairStepContract.Presenter

    @Binds
    @PerFeature
    fun bindAddPhotoPresenter(presenter: AdAddPhotoPresenter): AdAddPhotoContract.Presenter

    @Binds
    @PerFeature
    fun bindRubricPresenter(presenter: AdRubricPresenter): AdRubricContract.Presenter

    @Binds
    @PerFeature
    fun bindVideoPresenter(presenter: AdVideoPresenter): AdVideoContract.Presenter

    @Binds
    @PerFeature
    fun bindFloorPlanPresenter(presenter: AdFloorPlanPresenter): AdFloorPlanContract.Presenter

    @Binds
    @PerFeature
    fun bindSuggestedPresenter(presenter: AdSuggestPresenter): AdSuggestContract.Presenter
}
