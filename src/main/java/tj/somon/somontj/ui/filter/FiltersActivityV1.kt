/*
 * Declares the activity's dependencies as lateinit fields for Hilt field injection;
 * @AndroidEntryPoint and the generated base class fill them in when the activity is created, and
 * reading one before that throws UninitializedPropertyAccessException.
 */
package tj.somon.somontj.ui.filter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1

/**
 * The view-model based version of the filters screen; only the dependencies Hilt injects into it
 * are declared here.
 */
@AndroidEntryPoint
class FiltersActivityV1 : Hilt_FiltersActivityV1() {

    /**
     * The fields are lateinit because the platform builds an activity with no constructor
     * arguments, so Hilt can only set them afterwards.
     */
    @Inject
    lateinit var factory: FiltersViewModelV1.Factory

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var adsInteractor: AdsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager
}
