/*
 * Toothpick application module registering app-wide objects: the default server address, Context,
 * schedulers, one Cicerone router with its navigator holder, a system message notifier, managers,
 * Gson and the Room database. Instances bound with toInstance are created right here while the
 * module is built. Managers and provider-backed types are created by Toothpick on first injection
 * and then kept for the scope.
 */
package tj.somon.somontj.toothpick.module

import android.app.Application
import android.content.Context

import com.google.gson.Gson

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import tj.somon.somontj.model.system.message.SystemMessageNotifier

import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.data.room.RoomAppDatabase
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.model.system.FileManager
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.toothpick.provider.GsonProvider
import tj.somon.somontj.toothpick.provider.RoomDBProvider
import tj.somon.somontj.toothpick.qualifier.DefaultServerPath

import toothpick.smoothie.module.SmoothieApplicationModule

class AppModule(context: Application) : SmoothieApplicationModule(context) {

    init {
        // The named qualifier keeps this String apart from any other String binding in the graph.
        bind(String::class.java).withName(DefaultServerPath::class.java).toInstance(AppCustomization.serverAddress)

        bind(Context::class.java).toInstance(context)

        //system
        bind(SchedulersProvider::class.java).toInstance(AppSchedulers())
        val cicerone = Cicerone.create()
        // Router and NavigatorHolder come from the same Cicerone, so commands sent through the
        // Router reach whichever navigator is currently set on the holder.
        bind(Router::class.java).toInstance(cicerone.router)
        bind(NavigatorHolder::class.java).toInstance(cicerone.getNavigatorHolder())

        bind(SystemMessageNotifier::class.java).toInstance(SystemMessageNotifier())


        //Manager
        bind(PrefManager::class.java).singletonInScope()
        bind(ResourceManager::class.java).singletonInScope()
        bind(FileManager::class.java).singletonInScope()

        //Provided
        bind(Gson::class.java).toProvider(GsonProvider::class.java).providesSingletonInScope()

        // The provider runs once per scope, so every consumer in this scope shares one
        // RoomAppDatabase.
        bind(RoomAppDatabase::class.java).toProvider(RoomDBProvider::class.java).providesSingletonInScope()
    }
}
