/*
 * Provides app-wide Android objects, the schedulers and the ad queue from the injected Context,
 * and pulls in the interface bindings from BindsModule.
 */
package tj.somon.somontj.di.module

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tj.somon.somontj.Application
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.SchedulersProvider

@Module(includes = [BindsModule::class])
class AppModule {

    @Provides
    @Singleton
    fun contentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * Unscoped, so each injection gets a new Resources built from the context's assets, display
     * metrics and configuration rather than the context's own instance.
     */
    @Provides
    fun resourceProvider(application: Context): Resources = application.run {
        Resources(assets, resources.displayMetrics, resources.configuration)
    }

    @Provides
    fun resourceAssets(resources: Resources): AssetManager = resources.assets

    @Singleton
    @Provides
    fun provideScheduler(): SchedulersProvider = AppSchedulers()

    /**
     * The cast throws ClassCastException unless the bound Context is the app's Application
     * subclass; the second argument is 10 when BuildConfig.YANDEX_ADS is set and 0 otherwise.
     */
    @Provides
    @Singleton
    fun provideYandexAdQueue(application: Context): YandexAdQueue =
        YandexAdQueue(application as Application, if (BuildConfig.YANDEX_ADS) 10 else 0)

}
