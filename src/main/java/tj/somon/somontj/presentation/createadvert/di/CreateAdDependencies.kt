/*
 * Lists what the create-ad component needs from the rest of the app; Dagger treats each method as
 * a provision, so its return type becomes injectable anywhere in the component's graph.
 * FeatureCreateAdModule builds an implementation by wrapping values taken from the app graph.
 */
package tj.somon.somontj.presentation.createadvert.di

import android.content.ContentResolver
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.di.BaseDependencies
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

/**
 * Adding a method here also requires a matching override in the object built by
 * FeatureCreateAdModule, or that object won't compile.
 */
interface CreateAdDependencies : BaseDependencies {
    fun profileInteractor(): ProfileInteractor
    fun currencyInteractor(): CurrencyInteractor
    fun categoryInteractor(): CategoryInteractor
    fun settingsInteractor(): SettingsInteractor
    fun advertInteractor(): AdvertInteractor
    fun cityInteractor(): CityInteractor
    fun schedulers(): SchedulersProvider
    fun resourceManager(): ResourceManager
    fun router(): Router
    fun navigatorHolder(): NavigatorHolder
    fun contentResolver(): ContentResolver
    fun commonRepository(): CommonRepository

    fun eventTracker(): EventTracker
}
