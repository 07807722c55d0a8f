/*
 * Connects the app-wide graph to the create-ad feature: it packs app objects into a
 * CreateAdDependencies and hands out the feature API by initialising CreateAdComponentHolder with
 * them. The dependencies object is a Singleton, while the feature API provider is unscoped and
 * goes through the holder on each request.
 */
package tj.somon.somontj.presentation.createadvert.di

import android.content.ContentResolver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.EventTracker

@Module
class FeatureCreateAdModule {

    /**
     * Singleton scope means the app graph shares one dependencies object, so every rebuild of the
     * feature component after a reset receives the same captured instances.
     */
    @Provides
    @Singleton
    fun provideCreateAdDependencies(
        profileInteractor: ProfileInteractor,
        currencyInteractor: CurrencyInteractor,
        categoryInteractor: CategoryInteractor,
        settingsInteractor: SettingsInteractor,
        advertInteractor: AdvertInteractor,
        cityInteractor: CityInteractor,
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        contentResolver: ContentResolver,
        router: Router,
        navigatorHolder: NavigatorHolder,
        commonRepository: CommonRepository,
        eventTracker: EventTracker,
    ): CreateAdDependencies {
        // The anonymous object only returns the values passed to this method; each getter gives
        // back the same instance on every call and never asks the app graph again.
        return object : CreateAdDependencies {
            override fun profileInteractor(): ProfileInteractor = profileInteractor
            override fun currencyInteractor(): CurrencyInteractor = currencyInteractor
            override fun categoryInteractor(): CategoryInteractor = categoryInteractor
            override fun settingsInteractor(): SettingsInteractor = settingsInteractor
            override fun advertInteractor(): AdvertInteractor = advertInteractor
            override fun cityInteractor(): CityInteractor = cityInteractor
            override fun schedulers(): SchedulersProvider = schedulers
            override fun resourceManager(): ResourceManager = resourceManager
            override fun router(): Router = router
            override fun navigatorHolder(): NavigatorHolder = navigatorHolder
            override fun contentResolver(): ContentResolver = contentResolver
            override fun commonRepository(): CommonRepository = commonRepository
            override fun eventTracker(): EventTracker = eventTracker
        }
    }

    /**
     * Unscoped, so Dagger calls this on every injection of FeatureApiCreateAd; the holder's init
     * builds the component only the first time, so later calls return the existing one.
     */
    @Provides
    fun provideCreateAdFeature(
        dependencies: CreateAdDependencies
    ): FeatureApiCreateAd {
        // init must run before get, otherwise get throws NullPointerException.
        CreateAdComponentHolder.init(dependencies)
        return CreateAdComponentHolder.get()
    }
}
