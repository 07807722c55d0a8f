/*
 * Defines the Dagger graph for the create-ad flow: it combines CreateAdModule's presenter and
 * launcher bindings with AdCategoryModule, takes outside objects from a CreateAdDependencies
 * instance, and injects the flow's activity and step fragments. Callers build it through
 * initAndGet, which CreateAdComponentHolder calls only when it holds no component yet.
 */
package tj.somon.somontj.presentation.createadvert.di

import dagger.Component
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.di.PerFeature
import tj.somon.somontj.di.advert.detail.AdCategoryModule
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment

/**
 * PerFeature matches the scope on every binding in CreateAdModule, so each scoped object lives
 * exactly as long as one component instance.
 */
@PerFeature
@Component(
    modules = [
        CreateAdModule::class,
        AdCategoryModule::class
    ],
    dependencies = [CreateAdDependencies::class]
)
/**
 * Extending FeatureApiCreateAd makes the component itself the feature's public API; launcher() is
 * satisfied by the CreateAdFlowLauncher binding in CreateAdModule.
 */
interface CreateAdComponent : FeatureApiCreateAd {
    /**
     * Dagger injects by the declared parameter type, so a subclass passed here only gets the
     * fields declared in BaseCategoryFragment; a subclass with its own injected fields needs an
     * overload of its own.
     */
    fun inject(fragment: BaseCategoryFragment)
    fun inject(fragment: AdCategoryFragment)

    fun inject(fragment: AdSubCategoryFragment)

    fun inject(fragment: AdPriceFragment)
    fun inject(fragment: AdAddPhotoFragment)
    fun inject(fragment: AdDescriptionFragment)
    fun inject(scannerFragment: ScannerFragment)
    fun inject(fragment: AdImeiFragment)
    fun inject(fragment: AdPairStepFragment)
    fun inject(fragment: AdFinalStepFragment)
    fun inject(activity: CreateNewAdActivity)
    fun inject(fragment: AdRubricFragment)
    fun inject(fragment: AdVideoFragment)
    fun inject(fragment: AdFloorPlanFragment)
    fun inject(fragment: AdSuggestFragment)
    fun inject(addPanoramaFragment: AddPanoramaFragment)

    companion object {
        // Builds a new component on every call, so calling it twice would give two separate sets
        // of scoped presenters; the holder keeps just one.
        fun initAndGet(dependencies: CreateAdDependencies): CreateAdComponent {
            return DaggerCreateAdComponent.builder()
                .createAdDependencies(dependencies)
                .build()
        }
    }
}
